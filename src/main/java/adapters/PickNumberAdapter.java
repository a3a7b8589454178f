/*
 * Binds LotteryNumberModel entries to rows that show the number and its draw date and time.
 * Tapping a row starts SingleResultViewActivity with that draw's date and slot as extras. The list
 * is held by reference, so the owner fills it and then calls refresh to redraw.
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welranix.sikderithub.Activity.lottery_number_check.SingleResultViewActivity;
import com.welranix.sikderithub.Model.LotteryNumber.LotteryNumberModel;
import com.welranix.sikderithub.R;

import java.util.ArrayList;

/**
 * Lists winning numbers with the draw they won in. A row opens that draw's result.
 */
public final class PickNumberAdapter extends RecyclerView.Adapter<PickNumberAdapter.NumberViewHolder> {
    public final AppCompatActivity activity;
    /**
     * A raw list: every element must be a LotteryNumberModel, or binding throws
     * ClassCastException.
     */
    public final ArrayList items;

    public PickNumberAdapter(AppCompatActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public static final class NumberViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberText;
        public final TextView dateText;

        public NumberViewHolder(View view) {
            super(view);
            numberText = view.findViewById(R.id.row_number);
            dateText = view.findViewById(R.id.row_date);
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new NumberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pick_number, parent, false));
    }

    @Override
    public void onBindViewHolder(NumberViewHolder holder, int position) {
        LotteryNumberModel model = (LotteryNumberModel) items.get(position);
        holder.numberText.setText(model.getNumber());
        // The date and time are joined with one space; a null time shows as the text null.
        holder.dateText.setText(model.getWinDate() + " " + model.getTime());
        // The listener captures this row's model, and a recycled view gets a new listener on each
        // bind, so a tap opens the draw that the row currently shows.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(activity, SingleResultViewActivity.class);
            intent.putExtra("resultDate", model.getWinDate());
            intent.putExtra("slotValue", model.getSlot());
            activity.startActivity(intent);
        });
    }
}

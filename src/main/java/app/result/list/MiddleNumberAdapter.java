/*
 * Shows TargetNumber entries in a RecyclerView, with an ad row placed after every three numbers.
 * getItemCount and getItemViewType set out the rows (type 0 for numbers, type 1 for ads), and
 * onCreateViewHolder inflates a matching holder. onBindViewHolder turns a number row's position
 * back into an index in items. A number row shows the middle value, opens FullMiddleNumberActivity
 * when its middle text is tapped, and blinks its side texts. An ad row only logs through
 * FirstInstallAdListener. activity and items must be set before the list asks for rows.
 */
package app.result.list;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welranix.sikderithub.Activity.FullMiddleNumberActivity;
import com.welranix.sikderithub.Model.TargetNumber;
import com.welranix.sikderithub.R;

import app.ads.FirstInstallAdListener;

import java.util.ArrayList;
import java.util.List;

public final class MiddleNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Untyped list whose entries are cast to TargetNumber; it is read live, so changes show after
     * refreshItems.
     */
    public ArrayList items;
    public final class MiddleViewHolder extends RecyclerView.ViewHolder {
        public TextView firstText, middleText, leftText, rightText;
        public MiddleViewHolder(View view) {
            super(view);
        }
    }
    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(View view) {
            super(view);
        }
    }
    public AppCompatActivity activity;
    /** The period the numbers cover: yesterday, last7days or last30days. */
    public String period;

    /**
     * Used by TargetSlotAdapter, which then assigns activity and items directly.
     */
    public MiddleNumberAdapter() {
    }

    public MiddleNumberAdapter(AppCompatActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public void refreshItems() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List items = this.items;
        int size = ((List)this.items).size();
        // Adds one ad row after every three numbers. For example, 2 items give 2 rows, 3 items give
        // 3 + 3/3 = 4 rows, 6 items give 8 rows and 0 items give 0 rows.
        return items.size() + size / 3;
    }

    // Every fourth row is an ad row
    @Override
    public int getItemViewType(int position) {
        return position > 0 && (position + 1) % 4 == 0 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = this.getItemViewType(position);
        AppCompatActivity activity = this.activity;
        if (viewType == 0) {
            // Map the adapter position to an index in items, skipping the ad rows before it
            position -= (position + 1) / 4;
            List items = this.items;
            // Every number row maps to an index inside items.
            if (position < ((List)this.items).size()) {
                final TargetNumber target = (TargetNumber)items.get(position);
                MiddleNumberAdapter.MiddleViewHolder middleHolder = (MiddleNumberAdapter.MiddleViewHolder)holder;
                middleHolder.firstText.setText(target.getMiddle());
                TextView middleText = middleHolder.middleText;
                // The listener closes over this row's target and is replaced on each bind, so a
                // tap opens the number currently shown.
                middleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MiddleNumberAdapter adapter = MiddleNumberAdapter.this;
                        Intent intent = new Intent(adapter.activity, FullMiddleNumberActivity.class);
                        TargetNumber number = target;
                        // The three extras carry the middle value and both parts of the full
                        // number to the next screen.
                        intent.putExtra("middleName", number.getMiddle());
                        intent.putExtra("middleFirst", target.getFull_number_first_part());
                        intent.putExtra("middleSecond", target.getFull_number_second_part());
                        adapter.activity.startActivity(intent);
                    }
                });
                // One Animation instance is started on both side texts so they blink in step; it
                // is loaded again on every bind.
                Animation animation = AnimationUtils.loadAnimation(activity,R.anim.blink);
                TextView textView = middleHolder.leftText;
                Animation current = animation;
                textView.startAnimation(current);
                textView = middleHolder.rightText;
                current = animation;
                textView.startAnimation(current);
            }
        } else {
            // Ad rows bind no data; each bind of one creates a FirstInstallAdListener and calls
            // logInstallTime.
            FirstInstallAdListener firstInstallAdListener=new FirstInstallAdListener(activity);
            MiddleNumberAdapter.AdViewHolder allResult = (AdViewHolder)holder;
            firstInstallAdListener.logInstallTime();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.item_middle_number, parent, false);
            MiddleViewHolder holder = new MiddleViewHolder(view);
            holder.firstText = view.findViewById(R.id.full3D);
            holder.middleText = view.findViewById(R.id.middleName);
            holder.leftText = view.findViewById(R.id.leftText);
            holder.rightText = view.findViewById(R.id.rightText);

            return holder;
        }
        else {
            // Ad rows use the parent's context and cache no views, because binding never touches
            // them.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_ads_template_item, parent, false);
            AdViewHolder holder = new AdViewHolder(view);
            return holder;
        }
    }
}

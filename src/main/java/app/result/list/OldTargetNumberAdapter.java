/*
 * Pages through OldTargetModel days, showing up to three of them starting at offset. Each bound
 * row shows the day's date and fills a nested vertical RecyclerView with a new TargetSlotAdapter
 * for that day's slots. targets, offset and activity are public fields to set before use. A change
 * to offset or targets shows only after refresh() rebinds every row.
 */
package app.result.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welranix.sikderithub.Activity.OldTargetNumberActivity;
import com.welranix.sikderithub.Model.OldTargetModel;
import com.welranix.sikderithub.R;

import java.util.ArrayList;

public final class OldTargetNumberAdapter extends RecyclerView.Adapter {
    public ArrayList targets;
    public int offset;

    public final class PreviewViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView list;
        public PreviewViewHolder(View view) {
            super(view);
        }
    }

    public OldTargetNumberActivity activity;

    public void refresh() {
        notifyDataSetChanged();
    }

    // Shows at most three entries, starting at offset
    @Override
    public int getItemCount() {
        // With 8 targets and offset 6, the count is min(2, 3) = 2.
        return Math.min(this.targets.size() - this.offset, 3);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OldTargetNumberAdapter.PreviewViewHolder holder = (OldTargetNumberAdapter.PreviewViewHolder) viewHolder;
        // Row i shows targets[offset + i], so offset 3 puts targets 3, 4 and 5 on screen.
        int position = offset + i;
        if (position < targets.size()) {
            OldTargetModel day = (OldTargetModel) targets.get(position);
            holder.title.setText(day.getDate());

            OldTargetNumberActivity activity = this.activity;
            // Each bind builds a new layout manager and slot adapter, so the nested list always
            // reflects the day now in this row.
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            RecyclerView list = holder.list;
            list.setLayoutManager(manager);
            list.setAdapter(new TargetSlotAdapter(activity, day.getSlots()));
        } else {
            // Hidden rows take no space.
            holder.title.setVisibility(View.GONE);
            holder.list.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.item_old_target, parent, false);
        OldTargetNumberAdapter.PreviewViewHolder holder = new OldTargetNumberAdapter.PreviewViewHolder(view);
        holder.title = view.findViewById(R.id.oldTargetDate);
        holder.list = view.findViewById(R.id.oldTargetSlotList);
        return holder;
    }
}

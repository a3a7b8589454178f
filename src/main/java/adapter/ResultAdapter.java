/*
 * Shows a window of at most three results from a shared list, starting at offset. Both row
 * creation and binding are handed to an OldResultAdapter that is pointed at the same activity and
 * list. Callers move offset and then call refresh.
 */
package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welranix.sikderithub.Activity.OldResultActivity;

import java.util.ArrayList;

import app.result.list.OldResultAdapter;

/**
 * Pages through results three at a time from offset, drawing each row as the old-result list
 * does.
 */
public final class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int offset;
    public OldResultActivity context;
    public ArrayList models;
    private final OldResultAdapter rows = new OldResultAdapter();

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 10 models and offset 8 this is min(2, 3) = 2 rows; with 20 models and offset 4 it
        // is 3.
        return Math.min(models.size() - offset, 3);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The delegate gets the context and list again on every view creation.
        rows.activity = context;
        rows.models = models;
        return rows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position counts from the window's start, so offset 6 and position 1 bind model 7.
        rows.onBindViewHolder(holder, offset + position);
    }
}

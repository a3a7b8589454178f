/*
 * Lists yesterday's ResultModel entries, each row with a time label, a zoomable image and a
 * download button. It reuses the old-result row layout, whose result_date view carries the time.
 * onBindViewHolder loads the result link through Glide only for link type 1 and wires the button
 * to a YesterdayResultDownloadListener for that model. refreshItems rebinds all rows after models
 * changes.
 */
package app.result.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;
import com.welranix.sikderithub.Activity.YesterdayResultActivity;
import com.welranix.sikderithub.Model.ResultModel;
import com.welranix.sikderithub.R;

import java.util.ArrayList;

import android.graphics.drawable.Drawable;

public final class YesterdayResultAdapter extends RecyclerView.Adapter {
    /**
     * Untyped list whose entries are cast to ResultModel; the constructor stores the reference it
     * is given.
     */
    public ArrayList models;

    public final class YesterdayViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public PhotoView photoView;
        public Button button;

        public YesterdayViewHolder(View view) {
            super(view);
        }
    }

    public YesterdayResultActivity activity;

    public YesterdayResultAdapter(YesterdayResultActivity activity, ArrayList models) {
        this.activity = activity;
        this.models = models;
    }

    public void refreshItems() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        YesterdayViewHolder yesterdayViewHolder = (YesterdayViewHolder) holder;
        ResultModel model = (ResultModel) models.get(i);


        String time = model.getTime();
        // Only the time is shown, after the fixed prefix "Yesterday : "; the model's date is not
        // read.
        yesterdayViewHolder.timeText.setText("Yesterday : " + time);

        if (model.getLink_type() == 1) {
            String link = model.getResult_link();
            int heightInPixels = activity.getResources().getDisplayMetrics().heightPixels;
            // Four fifths of the screen height: a 2400 px screen gives 2400 - 480 = 1920.
            int minHeight = heightInPixels - (heightInPixels / 5);
            yesterdayViewHolder.photoView.setMinimumHeight(minHeight);

            RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(link)
                    .thumbnail(Glide.with(activity).asDrawable());
            RequestBuilder<Drawable> k = requestBuilder.fitCenter();

            k.into(yesterdayViewHolder.photoView);
        } else {
            // Other link types load nothing into the photo view and only show a toast, on each
            // bind.
            model.getResult_link();
            Toast.makeText(activity, "Pdf Reader Needed", Toast.LENGTH_SHORT).show();
        }

        // A new listener per bind keeps the button on the model now in this row.
        YesterdayResultDownloadListener clickListener = new YesterdayResultDownloadListener(this, model);
        yesterdayViewHolder.button.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity.getApplicationContext()).
                inflate(R.layout.activity_old_pdf_result_item, parent, false);
        YesterdayViewHolder holder = new YesterdayViewHolder(view);
        holder.timeText = view.findViewById(R.id.result_date);
        holder.photoView = view.findViewById(R.id.bumper_photoView);
        holder.button = view.findViewById(R.id.bumper_btn_link);
        return holder;
    }
}

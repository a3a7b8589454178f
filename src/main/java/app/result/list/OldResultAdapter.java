/*
 * Lists ResultModel entries with a date-and-time line, a zoomable image and a download button per
 * row. onCreateViewHolder inflates the row and caches its views. onBindViewHolder loads the result
 * link through Glide only when the link type is 1, otherwise shows a toast, and wires the button
 * to an OldResultDownloadListener for that model. models and activity are public fields with no
 * constructor and must be set before the adapter is attached.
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
import com.welranix.sikderithub.Activity.OldResultActivity;
import com.welranix.sikderithub.Model.ResultModel;
import com.welranix.sikderithub.R;

import java.util.ArrayList;

import android.graphics.drawable.Drawable;

public final class OldResultAdapter extends RecyclerView.Adapter {
    public ArrayList models;

    public final class OldResultViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public PhotoView photoView;
        public Button button;

        public OldResultViewHolder(View view) {
            super(view);
        }
    }

    public OldResultActivity activity;

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        OldResultViewHolder resultViewHolder = (OldResultViewHolder) holder;
        ResultModel model = (ResultModel) models.get(i);

        String date = model.getDate();
        String time = model.getTime();
        // Date and time share one label, joined by a space.
        resultViewHolder.dateText.setText(date + " " + time);

        if (model.getLink_type() == 1) {
            String link = model.getResult_link();
            int heightInPixels = activity.getResources().getDisplayMetrics().heightPixels;
            // Four fifths of the screen height in integer division: 1999 px gives 1999 - 399 =
            // 1600.
            int minHeight = heightInPixels - (heightInPixels / 5);
            resultViewHolder.photoView.setMinimumHeight(minHeight);

            RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(link)
                    .thumbnail(Glide.with(activity).asDrawable());
            RequestBuilder<Drawable> k = requestBuilder.fitCenter();

            k.into(resultViewHolder.photoView);
        } else {
            // Other link types load nothing into the photo view and show a toast on every bind.
            model.getResult_link();
            Toast.makeText(activity, "Pdf Reader Needed", Toast.LENGTH_SHORT).show();
        }

        // A new listener per bind ties the button to the model now in this row.
        OldResultDownloadListener clickListener = new OldResultDownloadListener(this, model);
        resultViewHolder.button.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity.getApplicationContext())
                .inflate(R.layout.activity_old_pdf_result_item, parent, false);
        OldResultViewHolder holder = new OldResultViewHolder(view);
        holder.dateText = view.findViewById(R.id.result_date);
        holder.photoView = view.findViewById(R.id.bumper_photoView);
        holder.button = view.findViewById(R.id.bumper_btn_link);
        return holder;
    }
}

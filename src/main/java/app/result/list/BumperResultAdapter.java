/*
 * Lists ResultModel entries in a RecyclerView, each row showing a date, a time, a zoomable image
 * and a download button. onCreateViewHolder inflates the row and caches its views in a
 * BumperViewHolder. onBindViewHolder fills them from models.get(i), loads the link through Glide
 * for link type 1, and gives the button a BumperResultDownloadListener for that model. models and
 * activity are public fields with no constructor, so both must be set before the adapter is
 * attached.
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
import com.welranix.sikderithub.Activity.BumperResultActivity;
import com.welranix.sikderithub.Model.ResultModel;
import com.welranix.sikderithub.R;

import java.util.ArrayList;

import android.graphics.drawable.Drawable;

public final class BumperResultAdapter extends RecyclerView.Adapter {
    public ArrayList models;

    public final class BumperViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText, timeText;
        public PhotoView photoView;
        public Button linkButton;

        public BumperViewHolder(View view) {
            super(view);
        }
    }

    public BumperResultActivity activity;

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BumperViewHolder bumperViewHolder = (BumperViewHolder) holder;
        ResultModel model = (ResultModel) models.get(i);

        String date = model.getDate();
        String time = model.getTime();
        // The date label always ends with the fixed text " 6:00 PM", whatever the model's time,
        // which has its own view.
        bumperViewHolder.dateText.setText(date + " 6:00 PM");
        bumperViewHolder.timeText.setText(time);


        // Only link type 1 is loaded as an image. Any other type clears the row's image and shows
        // a toast each time the row is bound.
        if (model.getLink_type() == 1) {
            String link = model.getResult_link();
            // Minimum height is four fifths of the screen, with integer division: a 2000 px screen
            // gives 2000 - 400 = 1600.
            int heightInPixels = activity.getResources().getDisplayMetrics().heightPixels;
            int minHeight = heightInPixels - (heightInPixels / 5);
            bumperViewHolder.photoView.setMinimumHeight(minHeight);

            RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(link)
                    .thumbnail(Glide.with(activity).asDrawable());
            RequestBuilder<Drawable> k = requestBuilder.fitCenter();

            k.into(bumperViewHolder.photoView);
        } else {
            model.getResult_link();
            Glide.with(activity).clear(bumperViewHolder.photoView);
            Toast.makeText(activity, "Pdf Reader Needed", Toast.LENGTH_SHORT).show();
        }

        // Each bind sets a new listener, replacing the one for the previous model, so a click
        // downloads the row now shown.
        BumperResultDownloadListener clickListener = new BumperResultDownloadListener(this, model);
        bumperViewHolder.linkButton.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are looked up once here so binding doesn't search the tree; attachToRoot is false
        // because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(this.activity.getApplicationContext())
                .inflate(R.layout.activity_bumper_result_item, parent, false);
        BumperViewHolder holder = new BumperViewHolder(view);
        holder.dateText = view.findViewById(R.id.result_date);
        holder.photoView = view.findViewById(R.id.bumper_photoView);
        holder.linkButton = view.findViewById(R.id.bumper_btn_link);
        holder.timeText = view.findViewById(R.id.bumper_time);
        return holder;
    }
}

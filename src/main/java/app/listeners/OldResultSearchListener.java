/*
 * Requires a date string already stored in activity.subtitle, then requests the old result for it
 * and swaps the date-entry views for the result scroll view. The response goes to a
 * CallbackDispatcher built with the activity and code 8.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import network.ApiClient;
import com.welranix.sikderithub.Activity.OldResultActivity;
import net.garrobex.CallbackDispatcher;

import retrofit2.Call;

public final class OldResultSearchListener implements View.OnClickListener {

    public final OldResultActivity activity;

    public OldResultSearchListener(OldResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OldResultActivity activity = this.activity;
        // An empty subtitle means no date was picked, so only a toast is shown and nothing is
        // sent.
        if (activity.subtitle.isEmpty())
            Toast.makeText(activity, "Please Input Your Date", Toast.LENGTH_SHORT).show();
        else {
            String dateString = activity.subtitle;
            Call<?> apiCall = ApiClient.getInstance().getOldResult(dateString);
            // enqueue is asynchronous, so the view changes below apply at once, before any
            // response arrives.
            apiCall.enqueue(new CallbackDispatcher(activity, 8));
            activity.nestedScrollView.setVisibility(View.VISIBLE);
            activity.dateLayout.setVisibility(View.GONE);
            activity.dateCard.setVisibility(View.GONE);
            activity.titleText.setText("DATE : " + activity.subtitle);
            activity.mainLayout.setVisibility(View.GONE);
        }
    }
}

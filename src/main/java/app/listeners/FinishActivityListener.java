/*
 * Click listener that finishes the PickNumberActivity it was built with, closing that screen when
 * the view is tapped.
 */
package app.listeners;

import android.view.View;

import com.welranix.sikderithub.Activity.PickNumberActivity;

public final class FinishActivityListener implements View.OnClickListener {

    public final PickNumberActivity activity;

    public FinishActivityListener(PickNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}

package app.dispatch;

import com.google.android.gms.tasks.OnSuccessListener;
import com.welranix.sikderithub.Activity.SplashActivity;

import F3.SharedCallback;

/**
 * Goes on with a task's success. kind 18: the splash screen's remote config is fetched, so it asks
 * the update service for the update info and hands it to the in-app update step; if the service
 * fails, start-up goes on.
 */
public final class TaskCallbackAdapter implements OnSuccessListener<Object> {
    public final Object target;
    public final int kind;

    public TaskCallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        // target must be a SplashActivity whatever kind holds. kind must not be 4, since
        // SharedCallback would then cast the activity as an emitter.
        SplashActivity activity = (SplashActivity) target;
        activity.updateManager.b()
                .addOnSuccessListener(new SharedCallback(activity, kind))
                .addOnFailureListener(error -> activity.continueStartup());
    }
}

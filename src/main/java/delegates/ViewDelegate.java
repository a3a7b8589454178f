package delegates;

import android.os.Handler;
import android.view.View;

/**
 * A view and the handler its updates are posted to.
 */
public final class ViewDelegate {
    /**
     * Updates to view are posted here, so they run on this handler's thread.
     */
    public final Handler dispatcher;
    public final View view;

    public ViewDelegate(Handler dispatcher, View view) {
        this.dispatcher = dispatcher;
        this.view = view;
    }
}

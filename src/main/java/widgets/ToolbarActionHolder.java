package widgets;

import android.view.View;

/**
 * Shows and hides a toolbar action's view.
 */
public final class ToolbarActionHolder {
    public final View view;

    public ToolbarActionHolder(View view) {
        this.view = view;
    }

    /** Shows the view, faded in when animate. */
    public void show(boolean animate) {
        view.setAlpha(animate ? 0f : 1f);
        view.setVisibility(View.VISIBLE);
        if (animate) {
            view.animate().alpha(1f);
        }
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }
}

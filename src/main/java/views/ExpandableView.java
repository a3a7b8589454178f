/*
 * Toggles one wrapped view between visible and gone, so the collapsed view gives up its layout
 * space.
 */
package views;

import android.view.View;

/**
 * Shows or hides a view's content.
 */
public final class ExpandableView {
    public final View content;

    public ExpandableView(View content) {
        this.content = content;
    }

    public void setExpanded(boolean expanded) {
        content.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}

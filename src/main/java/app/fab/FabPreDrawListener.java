/*
 * Implements the view tree's pre-draw callback, so an instance can be added to a ViewTreeObserver.
 */
package app.fab;

import android.view.ViewTreeObserver;

public final class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public FabPreDrawListener(final com.google.android.material.floatingactionbutton.b_2 owner) {
    }
    
    @Override
    public final boolean onPreDraw() {
        throw null;
    }
}

/*
 * Animation listener that holds a fixed visibility flag and a listener reference, both set once in
 * the constructor, and records whether the animation was cancelled.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FabHideListener extends AnimatorListenerAdapter {
    /**
     * Starts false and becomes true only when onAnimationCancel runs; nothing in this class resets
     * it.
     */
    public boolean cancelled;
    public final boolean visible;
    public final com.google.android.material.floatingactionbutton.a_2 listener;
    
    public FabHideListener(final com.google.android.material.floatingactionbutton.b_2 owner, final boolean visible, final com.google.android.material.floatingactionbutton.a_2 listener) {
        super();
        this.visible = visible;
        this.listener = listener;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        throw null;
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        throw null;
    }
}

/*
 * Animation listener that carries a fixed visibility flag and a listener reference, both set once
 * in the constructor. Unlike the hide listener, it overrides only the start and end callbacks and
 * keeps no cancel state.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FabShowListener extends AnimatorListenerAdapter {
    public final boolean visible;
    public final com.google.android.material.floatingactionbutton.a_2 listener;
    
    public FabShowListener(final com.google.android.material.floatingactionbutton.b_2 owner, final boolean visible, final com.google.android.material.floatingactionbutton.a_2 listener) {
        super();
        this.visible = visible;
        this.listener = listener;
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

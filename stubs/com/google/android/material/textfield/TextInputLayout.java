/* Stand-in for the material components library (a text field layout), which can't be had here. */
package com.google.android.material.textfield;

import android.view.View;

public class TextInputLayout {
    /** The frame that holds the input. */
    public final View d;

    public TextInputLayout(View inputFrame) {
        this.d = inputFrame;
    }
}

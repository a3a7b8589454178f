/* Stand-in for the material components library (a minified time picker part), which can't be had here. */
package com.google.android.material.timepicker;

public class c_2 {
    public boolean shown;

    /** Shows the picker's input. */
    public void h() {
        shown = true;
    }
}

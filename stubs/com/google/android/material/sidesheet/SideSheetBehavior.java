/* Stand-in for the material components library (a side sheet behaviour), which can't be had here. */
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    /** The drag helper, null until the sheet is laid out. */
    public DragHelper i;
    /** The state: 2 is settling. */
    public int h;

    /** Sets the state. */
    public void x(int state) {
        h = state;
    }

    public static class DragHelper {
        public boolean settling;

        /** Whether the sheet is still settling. */
        public boolean g() {
            return settling;
        }
    }

    /** Follows the sheet while it settles into a target state. */
    public static class c_2 {
        public final SideSheetBehavior this$0;
        /** The target state. */
        public int a;
        /** Whether a settle step is posted. */
        public boolean b;
        public int steps;

        public c_2(SideSheetBehavior behavior) {
            this.this$0 = behavior;
        }

        /** Posts another settle step towards the state. */
        public void a(int state) {
            a = state;
            b = true;
            steps++;
        }
    }
}

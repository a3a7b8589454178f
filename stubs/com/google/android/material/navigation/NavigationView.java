/* Stand-in for a minified type of the material components library (a navigation view's listener), which can't be had here. */
package com.google.android.material.navigation;

public class NavigationView {
    public interface b_2 {
    }
}

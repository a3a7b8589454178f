/* Stand-in for the material components library (a carousel layout manager), which can't be had here. */
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public int layoutPasses;

    /** Lays the carousel out again. */
    public void U0() {
        layoutPasses++;
    }
}

/* Stand-in for a minified member of the material components library (an extendable action button), which this build doesn't use. */
package com.google.android.material.floatingactionbutton;

public class b_2 {
}

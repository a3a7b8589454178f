/* Stand-in for a minified member of the material components library (a show/hide listener type), which this build doesn't use. */
package com.google.android.material.floatingactionbutton;

public class a_2 {
}

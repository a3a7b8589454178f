/*
 * Declares an empty final subclass that adds no members to its base.
 */
package app.fab;

public final class ExtendedFab extends com.google.android.material.floatingactionbutton.b_2 {
}

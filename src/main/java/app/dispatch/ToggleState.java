package app.dispatch;

/**
 * A flag that can be on, and a suppression that turns it off.
 */
public final class ToggleState {
    /**
     * Both flags start false, so a new state is off and not suppressed.
     */
    public boolean enabled;
    public boolean suppressed;
}

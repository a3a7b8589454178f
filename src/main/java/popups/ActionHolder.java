package popups;

/**
 * An action that can be made active.
 */
public final class ActionHolder {
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}

package popups;

import android.widget.AutoCompleteTextView;

/**
 * Follows whether a dropdown's popup is showing; update counts the changes against the state
 * last stored.
 */
public final class PopupState {
    public final AutoCompleteTextView popup;
    public boolean showing;
    public int changes;

    public PopupState(AutoCompleteTextView popup) {
        this.popup = popup;
    }

    public void update(boolean popupShowing) {
        if (popupShowing != showing) {
            changes++;
        }
    }
}

/*
 * On click, checks the typed number, clears earlier results and hides the list, dismisses the
 * keyboard, then requests numbers matching the input with bounds 1 and 30. A loading animation is
 * shown while the response goes to a CallbackDispatcher built with code 10.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import network.ApiClient;
import com.welranix.sikderithub.Activity.PickNumberActivity;
import net.garrobex.CallbackDispatcher;

import retrofit2.Call;

public final class PickNumberSearchListener implements View.OnClickListener {

    public final PickNumberActivity activity;

    public PickNumberSearchListener(PickNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PickNumberActivity activity = this.activity;
        // Counts characters of the raw text; with fewer than 2, only a toast is shown and no
        // request is made.
        if (activity.numberInput.getText().toString().length() >= 2) {
            // Clearing first keeps entries from an earlier search out of the list the new response
            // fills.
            activity.arrayList.clear();
            activity.numberList.setVisibility(View.GONE);
            activity.contentLayout.setVisibility(View.GONE);
            View currentFocus;
            // getCurrentFocus returns null when no view has focus; then there is no window token
            // and the keyboard step is skipped.
            if (null != (currentFocus = activity.getCurrentFocus())) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
            String numberString = activity.numberInput.getText().toString();
            // The range bounds are passed to the API as the strings "1" and "30".
            String start = String.valueOf(1);
            String end = String.valueOf(30);
            Call<?> apiCall = ApiClient.getInstance().searchNumbers(start, end, numberString);
            // enqueue is asynchronous, so the loading animation is shown right after the call
            // returns, before the response.
            apiCall.enqueue(new CallbackDispatcher(activity, 10));
            activity.loadingAnimation.setVisibility(View.VISIBLE);
        } else
            Toast.makeText(activity, "Give at least 2 digits", Toast.LENGTH_SHORT).show();
    }
}

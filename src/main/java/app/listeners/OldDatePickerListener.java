/*
 * Opens a date picker seeded from the activity's shared calendar. When a date is picked, it is
 * written back into that calendar, shown as dd/MM/yyyy and stored in activity.subtitle, which
 * OldResultSearchListener reads to build its request.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.welranix.sikderithub.Activity.OldResultActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class OldDatePickerListener implements View.OnClickListener {

    public final OldResultActivity activity;

    public OldDatePickerListener(OldResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {

                activity.calendar.set(Calendar.YEAR, year);
                // DatePickerDialog supplies a zero-based month, the same convention as
                // Calendar.MONTH, so it is stored unchanged.
                activity.calendar.set(Calendar.MONTH, month);
                activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                String date = simpleDateFormat.format(activity.calendar.getTime());
                // The label is the prefix followed directly by the formatted date, with no space
                // between them.
                activity.dateText.setText("Old Date" + date);
                // subtitle holds the bare date string, without the label prefix, because it is
                // sent as the request parameter.
                activity.subtitle = date;
            }
        };

        // The dialog opens on the calendar's current fields, so reopening it starts from the last
        // picked date.
        new DatePickerDialog(activity,
                onDateSetListener,
                activity.calendar.get(Calendar.YEAR),
                activity.calendar.get(Calendar.MONTH),
                activity.calendar.get(Calendar.DAY_OF_MONTH)).show();

    }
}

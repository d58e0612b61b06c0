/*
 * Accepts a time from the request form's picker, refuses any hour earlier than minHour, and shows
 * the time in timeText as 12-hour text.
 */
package app.form;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.MakeRequest_Activity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final MakeRequest_Activity activity;
    public final int minHour;

    public TimeSetListener(MakeRequest_Activity activity, int minHour) {
        this.activity = activity;
        this.minHour = minHour;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        MakeRequest_Activity activity = this.activity;
        // Only hours are compared: with minHour 15, 15:05 is accepted and 14:59 refused, and a
        // refused pick leaves timeText unchanged.
        if (minHour > hourOfDay) {
            MainActivity.perfConfig.displaySnackBar(activity.rootView, "Select Valid Time");
        } else {
            // Minutes are not zero-padded, e.g. "15:5"; parsing with HH:mm and formatting with
            // hh:mm aa turns it into "03:05 PM" in an English locale.
            String time = hourOfDay + ":" + minute;
            DateFormat parser = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date date;
            try {
                date = parser.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
            activity.binding.timeText.setText(new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(date));
        }
    }
}

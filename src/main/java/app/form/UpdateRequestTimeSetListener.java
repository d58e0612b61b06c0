/*
 * Writes the time picked in UpdateRequest_Activity's time dialog into timeText in 12-hour form.
 */
package app.form;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.briveno.alrarel.View.Activity.UpdateRequest_Activity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class UpdateRequestTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final UpdateRequest_Activity activity;

    public UpdateRequestTimeSetListener(UpdateRequest_Activity updateRequestActivity) {
        this.activity = updateRequestActivity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // The picker gives 24-hour values without padding, so 14 and 5 make "14:5". Parsing that
        // with HH:mm and formatting with hh:mm aa gives "02:05 PM", with the AM/PM marker
        // following the default locale.
        String time = hourOfDay + ":" + minute;
        DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Date dateParsed = null;
        try {
            dateParsed = timeFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        activity.binding.timeText.setText(new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(dateParsed));
    }
}

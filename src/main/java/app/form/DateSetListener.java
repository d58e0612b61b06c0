/*
 * Writes the date picked in a DatePickerDialog into a text field of one of three activities,
 * chosen by the action code. Code 0 fills MakeHistoryActivity's donateDateText, code 1 fills
 * MakeRequest_Activity's dateText, and any other value fills UpdateRequest_Activity's dateText.
 */
package app.form;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.briveno.alrarel.View.Activity.MakeHistoryActivity;
import com.briveno.alrarel.View.Activity.MakeRequest_Activity;
import com.briveno.alrarel.View.Activity.UpdateRequest_Activity;

final public class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final public AppCompatActivity activity;
    final public int action;

    public DateSetListener(AppCompatActivity appCompatActivity, int action) {
        this.action = action;
        activity = appCompatActivity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        switch (action) {
            case 0:
                ((MakeHistoryActivity) this.activity).binding.donateDateText.setText(year + "-" + (month + 1) + "-" + day);
                return;
            case 1: {
                MakeRequest_Activity requestActivity = (MakeRequest_Activity) this.activity;
                String date = year + "-" + (month + 1) + "-" + day;
                requestActivity.binding.dateText.setText(date);
                return;
            }
            default: {
                UpdateRequest_Activity updateActivity = (UpdateRequest_Activity) this.activity;
                String date = year + "-" + (month + 1) + "-" + day;
                updateActivity.binding.dateText.setText(date);
            }
        }
    }

}

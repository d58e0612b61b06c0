/*
 * Handles a date picked in a DatePickerDialog. It formats the date as year-month-day text and
 * publishes it into one LiveData of the ProfileViewModel it was built with; the mode picks which
 * one.
 */
package viewmodel;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes a picked date into ProfileViewModel. Mode 0 fills dateOfBirth; any other mode fills
 * lastDonateDate.
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final ProfileViewModel viewModel;
    public final int mode;

    public DatePickerListener(ProfileViewModel viewModel, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        switch (mode) {
            case 0: {
                // DatePicker months are zero-based, hence the +1. Fields are not zero-padded, so
                // year Y with month index 2 and day 5 gives "Y-3-5".
                String selectedDate = year + "-" + (month + 1) + "-" + day;
                viewModel.dateOfBirth.setValue(selectedDate);
                return;
            }
            default: {
                String selectedDate = year + "-" + (month + 1) + "-" + day;
                viewModel.lastDonateDate.setValue(selectedDate);
                return;
            }
        }
    }
}

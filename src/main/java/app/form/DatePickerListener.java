/*
 * Writes the date picked in a DatePickerDialog into IntroViewModel as a year-month-day string.
 * Mode 0 fills birthDate and any other mode fills lastDonateDate.
 */
package app.form;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import viewmodel.IntroViewModel;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final IntroViewModel model;

    public DatePickerListener(IntroViewModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        IntroViewModel introViewModel;
        String date;

        switch (mode) {
            case  0: {
                // The dialog's month counts from 0, hence the +1. No zero padding is added, so
                // month 0 and day 7 end the string in -1-7.
                date = year + "-" + (month + 1) + "-" + day;
                introViewModel = this.model;
                introViewModel.birthDate.setValue(date);
                break;
            }

            default: {
                date = year + "-" + (month + 1) + "-" + day;
                introViewModel = this.model;
                introViewModel.lastDonateDate.setValue(date);
                break;
            }
        }
    }
}

/*
 * Reacts to integer codes delivered to this Observer for CompleteProfileActivity. Codes 1 and 2
 * are the yes and no answers: each turns its own button red and the other white, shows or hides
 * the last-donation date row, and resets the view model's lastDonateDate text. Codes 3 and 4 open
 * a date picker starting at today, for the birth date or the last donation date respectively. Any
 * other code changes nothing.
 */
package app.form;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.CompleteProfileActivity;

import java.util.Calendar;
import java.util.Date;

import viewmodel.IntroViewModel;

public final class DonationDateObserver implements Observer {

    public final CompleteProfileActivity activity;
    public final IntroViewModel viewModel;

    public DonationDateObserver(CompleteProfileActivity completeProfileActivity, IntroViewModel introViewModel) {
        this.activity = completeProfileActivity;
        this.viewModel = introViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        // A null value throws on unboxing at the first comparison.
        Integer state = (Integer) value;
        if (state == 1) {
            activity.binding.yesButton.setBackgroundColor(activity.getResources().getColor(R.color.red));
            activity.binding.yesButton.setTextColor(Color.WHITE);
            activity.binding.noButton.setBackgroundColor(activity.getResources().getColor(R.color.white));
            activity.binding.noButton.setTextColor(Color.BLACK);
            activity.binding.lastDonateDateLayout.setVisibility(View.VISIBLE);
            // Both answers reset this text to the prompt, so a date picked before switching to no
            // and back to yes is no longer shown.
            viewModel.lastDonateDate.setValue("Select Last Donate Date");
        }
        if (state.intValue() == 2) {
            activity.binding.noButton.setBackgroundColor(activity.getResources().getColor(R.color.red));
            activity.binding.noButton.setTextColor(Color.WHITE);
            activity.binding.yesButton.setBackgroundColor(activity.getResources().getColor(R.color.white));
            activity.binding.yesButton.setTextColor(Color.BLACK);
            activity.binding.lastDonateDateLayout.setVisibility(View.GONE);
            viewModel.lastDonateDate.setValue("Select Last Donate Date");
        }
        if (state.intValue() == 3) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, as DatePickerDialog expects, so March gives 2 and
            // needs no adjustment.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(activity, android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                    activity.birthDateListener, year, month, day);
            // The limit is now plus one second, so today can be chosen but no later day.
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() + 1000L);
            // A ColorDrawable of 0 is fully transparent, leaving only the Holo dialog's own frame
            // visible.
            datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            datePickerDialog.show();
        }
        if (state.intValue() == 4) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Same picker as state 3, but the picked date goes to lastDonateDateListener instead of
            // birthDateListener.
            DatePickerDialog datePickerDialog = new DatePickerDialog(activity, android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                    activity.lastDonateDateListener, year, month, day);
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() + 1000L);
            datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            datePickerDialog.show();
        }
    }
}

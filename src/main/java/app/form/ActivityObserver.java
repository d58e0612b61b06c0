/*
 * Reacts to LiveData changes for two screens, chosen by the type given at construction. Type 0
 * treats the value as a password-change reply for ChangePasswordActivity with IntroViewModel. Any
 * other type treats the value as an Integer signal for ProfileActivity with ProfileViewModel. The
 * activity and model are cast on every change, so they must match the type or onChanged throws
 * ClassCastException.
 */
package app.form;

import android.graphics.Color;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.briveno.alrarel.View.Activity.ChangePasswordActivity;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.ProfileActivity;
import com.briveno.alrarel.View.Model.Default_Contact;

import viewmodel.IntroViewModel;
import viewmodel.ProfileViewModel;

public final class ActivityObserver implements Observer {
    /**
     * 0 selects the password-change branch; every other value selects the profile branch.
     */
    public final int type;
    public final AppCompatActivity activity;
    public final ViewModel model;

    public ActivityObserver(AppCompatActivity activity, ViewModel model, int type) {
        this.type = type;
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 0: {
                ChangePasswordActivity activityInstance = (ChangePasswordActivity) activity;
                IntroViewModel modelInstance = (IntroViewModel) model;

                Default_Contact contact = (Default_Contact) value;
                // On error only the old password is cleared and focused, so the new password and
                // its confirmation stay filled for a retry.
                if (contact.isError()) {
                    MainActivity.perfConfig.showErrorDialog(activityInstance);

                    activityInstance.binding.messageText.setTextColor(Color.RED);
                    activityInstance.binding.oldPasswordInput.setText("");
                    activityInstance.binding.oldPasswordInput.requestFocus();
                } else {
                    MainActivity.perfConfig.showSuccessDialog(activityInstance);

                    activityInstance.binding.messageText.setTextColor(Color.BLUE);
                    activityInstance.binding.oldPasswordInput.setText("");
                    activityInstance.binding.newPasswordInput.setText("");
                    activityInstance.binding.confirmPasswordInput.setText("");

                    // The model fields are reset together with the inputs, so the view and the
                    // model hold the same empty values.
                    modelInstance.oldPassword = "";
                    modelInstance.newPassword = "";
                    modelInstance.confirmPassword = "";

                    // After 2200 ms DelayedStep runs with step 6 on this activity; the Handler is
                    // bound to the looper of the thread that delivers this change.
                    new Handler().postDelayed(
                            new callback.DelayedStep(6, activityInstance), 2200
                    );
                }

                // The server message is shown in both outcomes, after its colour has been set to
                // red or blue above.
                activityInstance.binding.messageText.setText(contact.getMessage());
                break;
            }

            default: {
                ProfileActivity activityInstance = (ProfileActivity) activity;
                ProfileViewModel modelInstance = (ProfileViewModel) model;

                // Only the value 10 rebinds the profile and other integers are ignored; a value
                // that is not an Integer fails the cast.
                if ((Integer) value == 10) {
                    activityInstance.bindProfile(modelInstance);
                }
            }
        }
    }
}

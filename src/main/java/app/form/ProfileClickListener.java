/*
 * Handles taps on ProfileActivity. Mode 0 opens the image picker once storage permissions are
 * settled; modes 1 and 2 and any other mode select male, female or other gender. Selecting a
 * gender styles the chosen button red, resets the other two and stores "1", "2" or "3" in
 * selectedGender. ProfileSubmitListener later sends that value as the gender field.
 */
package app.form;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.briveno.alrarel.View.Activity.ProfileActivity;
import com.karumi.dexter.Dexter;

public final class ProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                ProfileActivity activityInstance = this.activity;

                // The request code is set before any branch that may return, so the activity holds
                // 12 whether or not the picker opens on this tap.
                activityInstance.pickerRequestCode = 12;
                // Below Android 10 the storage permissions are checked first; from Android 10 on,
                // the picker opens directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Dexter runs its own check with EmptyPermissionsListener mode 1, and the code
                    // below checks both permissions again through ContextCompat.
                    Dexter.withActivity(activityInstance)
                            .withPermissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            ).withListener(new EmptyPermissionsListener(1))
                            .check();

                    if (
                            ContextCompat.checkSelfPermission(
                                    activityInstance,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED || ContextCompat
                                    .checkSelfPermission(
                                            activityInstance,
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                    ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // If either permission is missing, both are requested with code 555 and
                        // the picker does not open on this tap. A later tap goes through the
                        // checks again.
                        ActivityCompat.requestPermissions(
                                activityInstance,
                                new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                },
                                555
                        );
                        return;
                    }
                    // With both permissions already granted, the picker opens on API 24 and up.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        return;
                    }

                }
                activityInstance.pickImage();
            }
            break;

            case 1: {
                ProfileActivity activityInstance = this.activity;
                // The three gender buttons act as one choice, so after each tap exactly one of
                // them is styled red.
                activityInstance.styleRedButton(activityInstance.binding.maleButton);
                activityInstance.styleNeutralButton(activityInstance.binding.femaleButton);
                activityInstance.styleNeutralButton(activityInstance.binding.otherButton);
                activityInstance.selectedGender = "1";
            }
            break;

            case 2: {
                ProfileActivity activityInstance = this.activity;
                activityInstance.styleRedButton(activityInstance.binding.femaleButton);
                activityInstance.styleNeutralButton(activityInstance.binding.maleButton);
                activityInstance.styleNeutralButton(activityInstance.binding.otherButton);
                activityInstance.selectedGender = "2";
            }
            break;

            default: {
                ProfileActivity activityInstance = this.activity;
                activityInstance.styleRedButton(activityInstance.binding.otherButton);
                activityInstance.styleNeutralButton(activityInstance.binding.maleButton);
                activityInstance.styleNeutralButton(activityInstance.binding.femaleButton);
                activityInstance.selectedGender = "3";
            }
        }
    }
}

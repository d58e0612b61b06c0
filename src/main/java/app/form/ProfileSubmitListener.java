/*
 * Validates the profile form of ProfileActivity and sends the update. Without a picked image the
 * fields go as plain parameters through updateProfile. With an image they go as multipart parts
 * plus the image file through updateProfileWithImage. ProfileUpdateCallback answers either call,
 * in mode 1 without the image and mode 0 with it, and it closes the loading bar and re-enables the
 * button that this listener sets. Snackbars go to the view passed at construction, not to the
 * clicked view.
 */
package app.form;

import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;

import api.ApiClient;
import api.ApiService;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.ProfileActivity;

import app.util.FileUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.Objects;

import viewmodel.ProfileViewModel;

public final class ProfileSubmitListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public final View view;
    public final ProfileViewModel model;

    public ProfileSubmitListener(ProfileActivity activity, View view, ProfileViewModel model) {
        this.activity = activity;
        this.view = view;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // This default message covers the case the checks below leave over: all required text is
        // filled but the blood group is empty or still the placeholder.
        String message = "Please Select Blood Group";
        ProfileActivity activityInstance = this.activity;
        boolean sub = true;
        boolean isValid = false;
        String fullName = Objects.requireNonNull(activityInstance.binding.fullNameInput.getText())
                .toString()
                .trim();
        // The email is lower-cased before the pattern check, so a mixed-case address is validated
        // and sent in lower case.
        String email = Objects.requireNonNull(activityInstance.binding.emailInput.getText())
                .toString()
                .toLowerCase()
                .trim();
        String dateOfBirth = activityInstance.binding.dateOfBirthText
                .getText()
                .toString();
        // Address and last donation date are optional. Empty values are sent unchanged.
        String address = activityInstance.binding.addressText
                .getText()
                .toString();
        String bloodGroup = activityInstance.binding.bloodGroupSpinner
                .getSelectedItem()
                .toString();
        // ProfileClickListener's gender buttons set this to "1", "2" or "3".
        String gender = activityInstance.selectedGender;
        String lastDonate = activityInstance.binding.lastDonateDateText.getText()
                .toString()
                .trim();

        // sub records whether every required field is present, and the email format is checked
        // only when it is.
        if (fullName.isEmpty() || email.isEmpty()
                || dateOfBirth.isEmpty()
                || bloodGroup.isEmpty()) {
            sub = false;
        } else {
            if (bloodGroup.equals("Select Blood Group")) {
                sub = false;
            }
        }
        if (sub) {
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                isValid = true;
            } else {
                MainActivity.perfConfig.displaySnackBar(this.view, "Please Enter Valid Email Address");
            }

        } else {
            // Only the first missing field is named, in the order name, email, birth date. For
            // example, an empty email and birth date report only the email.
            if (fullName.isEmpty()) {
                message = "Please Enter Full Name";
            } else if (email.isEmpty()) {
                message = "Please Enter Email is Empty";
            } else if (dateOfBirth.isEmpty()) {
                message = "Please Select Date of Birth";
            }

            MainActivity.perfConfig.displaySnackBar(this.view, message);
        }
        if (isValid) {
            boolean isNetwork = false;
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager connectivityManager = (ConnectivityManager) activityInstance.getSystemService(
                    "connectivity"
            );
            if (connectivityManager.getActiveNetworkInfo() == null) {
                MainActivity.perfConfig.displayToast("No Internet Connection");
            } else {
                isNetwork = true;
            }

            if (isNetwork) {
                // The button stays disabled and the loading bar stays shown until
                // ProfileUpdateCallback restores them on a reply or a failure.
                activityInstance.binding.updateButton.setEnabled(false);
                MainActivity.perfConfig.LoadingBar(activityInstance, "Please wait a moment..");
                ProfileViewModel profileViewModel = this.model;
                // The phone number comes from perfConfig, not from the form.
                String userNumber = MainActivity.perfConfig.readNumber();
                Uri uri = activityInstance.imageUri;

                // A null or empty Uri means no new image is pending. ProfileUpdateCallback clears
                // imageUri after a successful image upload, so later submits take this branch.
                if (uri == null || uri.equals(Uri.EMPTY)) {
                    retrofit2.Call completeProfile = ApiClient
                            .getInstance(activityInstance.getApplicationContext())
                            .getApiService()
                            .updateProfile(
                                    fullName,
                                    userNumber,
                                    email,
                                    dateOfBirth,
                                    address,
                                    bloodGroup,
                                    gender,
                                    lastDonate
                            );
                    completeProfile.enqueue(
                            new ProfileUpdateCallback(
                                    activityInstance,
                                    profileViewModel,
                                    this.view,
                                    1
                            )
                    );
                } else {
                    // This branch reads the static ApiClient.client field instead of calling
                    // getInstance.
                    ApiService apiService = ApiClient.client.getApiService();

                    // FileUtil resolves the Uri to a File; a null result throws before any request
                    // is built.
                    File file = FileUtil.getFile(activityInstance, activityInstance.imageUri);
                    MediaType mediaType = MediaType.get("multipart/form-data");

                    if (file == null) {
                        throw new NullPointerException("file == null");
                    }

                    // Every text field becomes a form-data body. The image part is named image and
                    // keeps the file's own name.
                    retrofit2.Call completeProfile = apiService.updateProfileWithImage(
                            RequestBody.create(MultipartBody.FORM, fullName),
                            RequestBody.create(MultipartBody.FORM, userNumber),
                            RequestBody.create(MultipartBody.FORM, email),
                            RequestBody.create(MultipartBody.FORM, dateOfBirth),
                            RequestBody.create(MultipartBody.FORM, address),
                            RequestBody.create(MultipartBody.FORM, bloodGroup),
                            RequestBody.create(MultipartBody.FORM, gender),
                            RequestBody.create(MultipartBody.FORM, lastDonate),
                            MultipartBody.Part.createFormData("image",
                                    file.getName(),
                                    RequestBody.create(mediaType, file)
                            )
                    );
                    completeProfile.enqueue(
                            new ProfileUpdateCallback(
                                    activityInstance,
                                    profileViewModel,
                                    this.view,
                                    0
                            )
                    );
                }
            }
        }
    }
}

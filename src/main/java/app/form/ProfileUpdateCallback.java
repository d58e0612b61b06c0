/*
 * Receives the reply to a profile update sent by ProfileSubmitListener. Both modes first close the
 * shared loading bar and re-enable the update button. On a successful HTTP reply they read a
 * Default_Contact body and show a success or error dialog plus the server message. A non-2xx reply
 * shows its status code in a snackbar, and a failed call shows a connection toast.
 */
package app.form;

import android.util.Log;
import android.view.View;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.ProfileActivity;
import com.briveno.alrarel.View.Model.Default_Contact;

import viewmodel.ProfileViewModel;

public final class ProfileUpdateCallback implements retrofit2.Callback {
    // 0 handles the update with a picture, any other value the one without
    public final int mode;
    public final ProfileActivity activity;
    public final ProfileViewModel model;
    public final View view;

    public ProfileUpdateCallback(ProfileActivity activity, ProfileViewModel model, View view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.model = model;
        this.view = view;
    }

    @Override
    public void onResponse(
            retrofit2.Call call,
            retrofit2.Response response
    ) {
        switch (mode) {
            case  0: {
                MainActivity.perfConfig.loadingBar.cancel();
                activity.binding.updateButton.setEnabled(true);

                // The status code is logged under the ProfilePicUpdate tag for every reply,
                // successful ones included.
                Log.d("ProfilePicUpdate", "Error: " + response.code());

                if (response.isSuccessful()) {
                    // The body is read only for 2xx replies, where a Default_Contact is expected.
                    Default_Contact contact = (Default_Contact) response.body();
                    if (!contact.isError()) {
                        // Clearing imageUri sends the next submit down the plain update path
                        // unless a new image is picked.
                        activity.imageUri = null;
                        MainActivity.perfConfig.showSuccessDialog(activity);

                        // On success the profile view is refreshed, edit mode is left, and
                        // the stored completion count is taken from the server.
                        model.onMenuItemClick(10);
                        model.setEditMode(0);
                        MainActivity.perfConfig.writeProfileCompletionCount(
                                contact.getProfileCompletionPoint()
                        );
                    } else {
                        MainActivity.perfConfig.showErrorDialog(activity);
                    }

                    MainActivity.perfConfig.displaySnackBar(view, contact.getMessage());
                    Log.d("ProfilePicUpdate", "Error: " + contact.getMessage());

                } else {
                    // For example, a 500 reply shows "Something Going Wrong! [500]".
                    MainActivity.perfConfig
                            .displaySnackBar(
                                    view,
                                    "Something Going Wrong! [" + response.code() + "]"
                            );
                }
                break;
            }

            // Works like mode 0, except that imageUri is left as it is and nothing is logged.
            default: {
                MainActivity.perfConfig.loadingBar.cancel();
                activity.binding.updateButton.setEnabled(true);

                if (response.isSuccessful()) {
                    Default_Contact body = (Default_Contact) response.body();
                    if (!body.isError()) {
                        MainActivity.perfConfig.showSuccessDialog(activity);
                        model.onMenuItemClick(10);
                        model.setEditMode(0);
                        MainActivity.perfConfig.writeProfileCompletionCount(
                                body.getProfileCompletionPoint()
                        );
                    } else {
                        MainActivity.perfConfig.showErrorDialog(activity);
                    }

                    MainActivity.perfConfig.displaySnackBar(view, body.getMessage());
                } else {
                    MainActivity.perfConfig.displaySnackBar(
                            view,
                            "Something Going Wrong! [" + response.code() + "]"
                    );
                }
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
        switch (mode) {

            case 0: {
                MainActivity.perfConfig.loadingBar.cancel();
                MainActivity.perfConfig.displayToast("Reach Max Time! \nCheck Internet Connection!");
                // The failed call is cancelled and the button re-enabled, so the user can submit
                // again.
                call.cancel();
                activity.binding.updateButton.setEnabled(true);
                break;
            }

            default: {
                MainActivity.perfConfig.loadingBar.cancel();
                MainActivity.perfConfig.displayToast("Reach Max Time! \nCheck Internet Connection!");
                call.cancel();
                activity.binding.updateButton.setEnabled(true);
            }
        }
    }
}

/*
 * Handles the two buttons of the reset-password screen: type 0 checks the new and confirmation
 * passwords, checks for a network and sends the reset request, while any other type goes back
 * through ResetPasswordActivity.goBack. Validation messages appear as snackbars on the activity's
 * rootView through the static IntroActivity.perfConfig, and the first failed check stops the
 * request. The request sends the activity's userId and phoneNumber as they stand, and
 * callback.ServerReplyCallback with code 7 handles its reply.
 */
package app.alrarel.handlers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.ResetPasswordActivity;

import api.ApiClient;

import java.util.regex.Matcher;

public final class ResetPasswordClickListener implements View.OnClickListener {
    public final ResetPasswordActivity activity;
    public final int type;

    public ResetPasswordClickListener(ResetPasswordActivity activity,int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 : {
                String newPassword = activity.binding.newPasswordInput.getText().toString().trim();
                String confirmPassword = activity.binding.confirmPasswordInput.getText().toString().trim();

                // Starts true and is cleared by any failed check; the request is sent only if it
                // survives validation and the network check.
                boolean isNotError = true;

                if (newPassword.isEmpty() || confirmPassword.isEmpty()) {

                    // An empty new password is reported first; otherwise the confirmation is empty
                    // and the message depends on length, so "abc" (3 characters) asks for the
                    // confirmation while "ab" (2) is called too short.
                    if (newPassword.isEmpty())
                        IntroActivity.perfConfig.displaySnackBar(activity.rootView, "Please Enter New Password");
                    else if (newPassword.length() >= 3)
                        IntroActivity.perfConfig.displaySnackBar(activity.rootView, "Please Enter Confirm New Password");
                    else
                        IntroActivity.perfConfig.displaySnackBar(activity.rootView, "New Password too week! Please Enter at least 4 character!");
                    isNotError = false;

                } else {

                    // matches() requires the whole new password to fit
                    // ResetPasswordActivity.PASSWORD_PATTERN, not just a part of it.
                    Matcher passwordMatcher = ResetPasswordActivity.PASSWORD_PATTERN.matcher(newPassword.trim());
                    if (passwordMatcher.matches()) {
                        // Equality is checked only after the pattern passes, so a password that
                        // fails the pattern reports the strength message even when the two fields
                        // differ.
                        if (!newPassword.equals(confirmPassword)) {
                            IntroActivity.perfConfig.displaySnackBar(activity.rootView, "Confirm password not matched");
                            isNotError = false;
                        }
                    } else {
                        IntroActivity.perfConfig.displaySnackBar(activity.rootView, "New Password too week! Please Enter at least 4 character!");
                        isNotError = false;
                    }
                }

                if (isNotError) {
                    ConnectivityManager cm = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    // Only the presence of an active network is checked; with none a toast is
                    // shown and no request is made.
                    boolean isConnected = cm.getActiveNetworkInfo() != null;
                    if (!isConnected) {
                        isNotError = false;
                        IntroActivity.perfConfig.displayToast("No Internet Connection");
                    }
                    if (isNotError) {
                        // No loading bar is shown here; the reply goes to ServerReplyCallback with
                        // code 7 and this activity.
                        ApiClient.getInstance(activity.getApplicationContext()).getApiService()
                                .resetPassword(activity.userId, activity.phoneNumber, newPassword)
                                .enqueue(new callback.ServerReplyCallback(7, activity));
                    }
                }
                return;
            }
            default : {
                // Any type other than 0 is treated as the back button.
                ResetPasswordActivity.goBack(activity);
                return ;
            }

        }
    }
}

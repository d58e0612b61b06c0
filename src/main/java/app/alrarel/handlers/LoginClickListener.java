/*
 * Handles the three buttons of the login screen, one listener per button chosen by type: 0 checks
 * the phone number and password, checks for a network and sends the login request, 1 opens sign-up
 * and any other value opens the user search screen. The login request is queued asynchronously,
 * and its reply goes to a TaggedWrapper of kind 0 built from the clicked view, the number and the
 * activity. The loading bar opened here is closed in that wrapper. The activity's binding and
 * perfConfig are read at click time, not at construction.
 */
package app.alrarel.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.briveno.alrarel.View.LoginSignUpActivity.LoginActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.SearchUserActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.SignUpActivity;

import api.ApiClient;
import util.KeyboardHelper;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    /**
     * Selects the branch in onClick: 0 logs in, 1 opens sign-up, any other value opens search.
     */
    public final int type;

    public LoginClickListener(LoginActivity activity,int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 : {
                // Both inputs are trimmed, so only the characters between outer spaces count
                // toward the 11-character minimum; for example " 01712345678 " becomes 11
                // characters and passes.
                String number = activity.binding.phoneInput.getText().toString().trim();
                String password = activity.binding.passwordInput.getText().toString().trim();

                // A number shorter than 11 characters never reaches the server; a snackbar on the
                // clicked view reports it instead.
                if (number.length() >= 11) {
                    boolean isNotError = false;
                    if (number.isEmpty() || password.isEmpty()) {
                        // An empty password moves focus and the soft keyboard to the password
                        // field, and no request is sent.
                        if ( password.isEmpty()) {
                            activity.binding.passwordInput.requestFocus();
                            KeyboardHelper.showKeyboard(activity, activity.binding.passwordInput);
                        }
                        if (number.isEmpty()) {
                            activity.binding.phoneInput.requestFocus();
                            KeyboardHelper.showKeyboard(activity, activity.binding.phoneInput);
                        }
                    } else {
                        isNotError = true;
                    }
                    if (isNotError) {
                        // Connectivity is judged only by whether an active network exists; with
                        // none a toast is shown and nothing is sent.
                        ConnectivityManager cm = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                        boolean isConnected = cm.getActiveNetworkInfo() != null;
                        if (!isConnected) {
                            isNotError = false;
                            activity.perfConfig.displayToast("No Internet Connection");
                        }
                        if (isNotError) {
                            // This loading bar stays up while the call is in flight and is
                            // cancelled by TaggedWrapper on reply or failure.
                            activity.perfConfig.LoadingBar(activity,"Checking...");
                            try {
                                KeyboardHelper.prepareRequest(activity);
                                // Kind 0 routes the reply to the login branch of TaggedWrapper,
                                // which reads the view, number and activity passed here.
                                ApiClient.getInstance(activity.getApplicationContext()).getApiService()
                                        .login(number, password, activity.getDeviceInfo())
                                        .enqueue(new TaggedWrapper(activity,view,number,0));
                            } catch (Exception e) {
                                // An exception while building or queuing the request is only
                                // printed to the log.
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    activity.perfConfig.displaySnackBar(view, "Please Enter valid Number");
                }
                return;
            }
            case 1 : {
                // Sign-up starts on top of this activity, which is not finished here, so going
                // back returns to login.
                activity.startActivity(new Intent(activity, SignUpActivity.class));
                return ;
            }
            default : {
                // Any type other than 0 and 1 lands here.
                activity.startActivity(new Intent(activity, SearchUserActivity.class));
                return;
            }

        }
    }
}

/*
 * Serves as one click listener for several screens: the mode picks the branch and the target is
 * cast to that screen's activity or fragment. The simple modes open another activity or forward to
 * a static back handler. Mode 3 checks and submits a referral code, and mode 5 changes donor
 * availability, asking for confirmation first when turning it off. The default mode validates the
 * sign-up form and, with a network available, sends the sign-up request. Requests go through
 * ApiClient, and the callback objects passed to enqueue answer them asynchronously.
 */
package app.form;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import api.ApiClient;

import app.donor.DonationCurrentFragment;
import app.donor.ProfileFragment;
import app.donor.SwitchDialogClickListener;
import app.alrarel.handlers.TaggedWrapper;

import com.briveno.alrarel.View.Activity.CompleteProfileActivity;
import com.briveno.alrarel.View.Activity.DonateLocationActivity;
import com.briveno.alrarel.View.Activity.ImageFullViewActivity;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.MakeHistoryActivity;
import com.briveno.alrarel.View.Activity.NotificationActivity;
import com.briveno.alrarel.View.Activity.ReferCodeActivity;
import com.briveno.alrarel.View.Activity.UserResponse_Activity;
import com.briveno.alrarel.View.LoginSignUpActivity.SignUpActivity;

import util.KeyboardHelper;

public final class MultiClickListener implements View.OnClickListener {
    // Selects which screen's click handling runs; the target is cast to match it
    public final int mode;
    /**
     * This is the activity or fragment the branch works on. Its runtime class must match the mode
     * or onClick throws ClassCastException.
     */
    public final Object target;

    public MultiClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                CompleteProfileActivity activityInstance = (CompleteProfileActivity) target;
                // The target activity serves both as the launcher and as the Intent context.
                activityInstance.startActivity(
                        new Intent(activityInstance, DonateLocationActivity.class)
                );
                break;
            }

            case 1: {
                // Back handling for the image, notification and response screens lives in static
                // methods of those activities, and this listener only forwards the target to them.
                ImageFullViewActivity.onBackClick((ImageFullViewActivity) target);
                break;
            }

            case 2: {
                NotificationActivity.onBackClick((NotificationActivity) target);
                break;
            }

            case 3: {
                ReferCodeActivity activityInstance = (ReferCodeActivity) target;

                // A code made only of spaces counts as empty.
                if (activityInstance.binding.referCodeInput.getText().toString().trim().isEmpty()) {
                    MainActivity.perfConfig.displaySnackBar(
                            activityInstance.rootView,
                            "Referral Code Empty"
                    );
                } else if (activityInstance
                        .binding.referCodeInput
                        .getText()
                        .toString()
                        .trim()
                        .equals(MainActivity.perfConfig.readReferralCode())) {
                    // The trimmed input equals the referral code stored for this user, so applying
                    // it is refused and nothing is sent.
                    MainActivity.perfConfig.displaySnackBar(
                            activityInstance.rootView,
                            "You can't apply own code!"
                    );
                } else {
                    // Connectivity is judged only by whether an active network exists. With none,
                    // this branch sends no request and shows no message.
                    boolean isNetwork = false;
                    ConnectivityManager connectivityManager =
                            (ConnectivityManager) activityInstance.getSystemService(
                                    Context.CONNECTIVITY_SERVICE
                            );
                    if (connectivityManager.getActiveNetworkInfo() != null) {
                        isNetwork = true;
                    }

                    if (isNetwork) {  // Checking Network

                        // KeyboardHelper.prepareRequest runs before the call is enqueued, so its
                        // work is done before any reply can arrive.
                        KeyboardHelper.prepareRequest(activityInstance);

                        // Sends the trimmed code together with the stored user id.
                        // ServerReplyCallback in mode 4 handles the reply on this activity.
                        ApiClient.getInstance(
                                        activityInstance.getApplicationContext()
                                )
                                .getApiService()
                                .applyReferralCode(
                                        activityInstance.binding.referCodeInput
                                                .getText()
                                                .toString()
                                                .trim(),
                                        MainActivity.perfConfig.readUserId()
                                )
                                .enqueue(
                                        new callback.ServerReplyCallback(
                                                4,
                                                activityInstance
                                        )
                                );
                    }
                }
                break;
            }

            case 4: {
                UserResponse_Activity.onBackClick((UserResponse_Activity) target);
                break;
            }

            case 5: {
                ProfileFragment fragment = (ProfileFragment) target;

                // A checked switch is applied at once with status 1. An unchecked one first asks
                // for confirmation in a dialog.
                if (fragment.binding.availableSwitch.isChecked()) {
                    fragment.updateStatus(1);
                } else
                {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.requireActivity());
                    dialog.setTitle("Confirm");
                    dialog.setMessage("Are you sure?");

                    // YES and NO each get a SwitchDialogClickListener on this fragment, with mode
                    // 0 for YES and mode 1 for NO.
                    dialog.setPositiveButton("YES", new SwitchDialogClickListener(fragment, 0));
                    dialog.setNegativeButton("NO", new SwitchDialogClickListener(fragment, 1));
                    dialog.create().show();
                }
                break;
            }

            case 6: {
                DonationCurrentFragment donationCurrentFragment = (DonationCurrentFragment) target;

                // The fragment's host activity is the Intent context, and the fragment itself
                // starts MakeHistoryActivity.
                donationCurrentFragment.startActivity(
                        new Intent(
                                donationCurrentFragment.getActivity(),
                                MakeHistoryActivity.class
                        )
                );

                break;
            }

            default: {
                // Both locals are casts of the same target, so either one refers to the sign-up
                // activity.
                SignUpActivity activityInstance = (SignUpActivity) target;
                SignUpActivity signUpActivity = (SignUpActivity) target;
                // Every text input is trimmed, so an input of only spaces counts as empty.
                String name = signUpActivity.binding.nameInput.getText().toString().trim();
                String number = signUpActivity.binding.phoneInput.getText().toString().trim();
                String password = signUpActivity.binding.passwordInput.getText().toString().trim();
                String confirmPassword = signUpActivity.binding.confirmPasswordInput.getText().toString().trim();
                // The spinner item "Select Blood Group" counts as no choice in the checks below.
                String selectedItem = signUpActivity.binding.bloodGroupSpinner.getSelectedItem().toString();
                boolean isValid = false;

                // Every missing field is flagged in one pass instead of stopping at the first.
                // Each flagged input takes focus in turn, so the last one checked keeps it. For
                // example, with name and password empty both get an error, but the password input
                // ends up focused with the keyboard shown.
                if (
                        name.isEmpty()
                                || number.isEmpty()
                                || password.isEmpty()
                                || confirmPassword.isEmpty()
                                || selectedItem.equals("Select Blood Group")
                ) {
                    if (name.isEmpty()) {
                        signUpActivity.binding.nameInput.setError("Empty!");
                        signUpActivity.binding.nameInput.requestFocus();
                        KeyboardHelper.showKeyboard(activityInstance, signUpActivity.binding.nameInput);
                    }
                    if (number.isEmpty()) {
                        signUpActivity.binding.phoneInput.setError("Empty!");
                        signUpActivity.binding.phoneInput.requestFocus();
                        KeyboardHelper.showKeyboard(activityInstance, signUpActivity.binding.phoneInput);
                    }
                    if (password.isEmpty()) {
                        signUpActivity.binding.passwordInput.setError("Empty!");
                        signUpActivity.binding.passwordInput.requestFocus();
                        KeyboardHelper.showKeyboard(activityInstance, signUpActivity.binding.passwordInput);
                    }
                    if (confirmPassword.isEmpty()) {
                        signUpActivity.binding.confirmPasswordInput.setError("Empty!");
                        signUpActivity.binding.confirmPasswordInput.requestFocus();
                        KeyboardHelper.showKeyboard(activityInstance, signUpActivity.binding.confirmPasswordInput);
                    }
                    // A missing blood group gets only a long snackbar and no field error.
                    if (selectedItem.equals("Select Blood Group")) {
                        signUpActivity.perfConfig.displaySnackBarLong(
                                signUpActivity.rootView,
                                "Select Blood Group"
                        );
                    }
                } else if (
                        SignUpActivity.PASSWORD_PATTERN
                                .matcher(password.trim())
                                .matches()
                ) {

                    // Checks run in order and stop at the first failure: matching confirmation,
                    // agreement box, an 11-character number, then the phoneValid flag. Only the
                    // first failure is reported.
                    if (!password.equals(confirmPassword)) {
                        signUpActivity.binding.confirmPasswordInput.setError("Not Match");
                        signUpActivity.binding.confirmPasswordInput.requestFocus();
                        signUpActivity.perfConfig.displaySnackBarLong(
                                signUpActivity.rootView,
                                "Confirm Password Not Match"
                        );
                        KeyboardHelper.showKeyboard(activityInstance, signUpActivity.binding.confirmPasswordInput);
                    }
                    else if (!signUpActivity.binding.agreeCheckBox.isChecked()) {
                        signUpActivity.perfConfig.displaySnackBarLong(
                                signUpActivity.rootView,
                                "AGREE with Privacy & Policy"
                        );
                    }
                    else if (number.length() != 11) {
                        // Exactly 11 characters are required, so a 10-digit number stops here even
                        // when phoneValid is true.
                        signUpActivity.perfConfig.displaySnackBarLong(
                                signUpActivity.rootView,
                                "Number Not valid"
                        );
                    }
                    else if (!signUpActivity.phoneValid) {
                        // This check is reached only when the number has 11 characters; the
                        // activity keeps phoneValid, and this branch only reads it.
                        signUpActivity.perfConfig.displaySnackBarLong(
                                signUpActivity.rootView,
                                "Number Not Valid"
                        );
                    }
                    else {
                        // isValid becomes true only here, after the pattern, confirmation,
                        // agreement, length and phoneValid checks have all passed.
                        isValid = true;
                    }
                } else {
                    // Reached when every field is filled but the password fails PASSWORD_PATTERN.
                    // The password is flagged and focused, and nothing is sent.
                    signUpActivity.binding.passwordInput.setError("Password too week\n*at least 4 character");
                    signUpActivity.binding.passwordInput.requestFocus();
                    signUpActivity.perfConfig.displaySnackBarLong(
                            signUpActivity.rootView,
                            "Password too week\n*at least 4 character"
                    );
                    KeyboardHelper.showKeyboard(activityInstance, signUpActivity.binding.passwordInput);
                }

                if (isValid) {
                    // Without an active network a toast is shown and nothing is sent.
                    boolean isNetwork = false;
                    Object systemService = activityInstance
                            .getApplicationContext()
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
                    if (connectivityManager.getActiveNetworkInfo() == null) {
                        activityInstance.perfConfig.displayToast("No Internet Connection");
                    } else {
                        isNetwork = true;
                    }

                    if (isNetwork) {  // Checking for Network
                        // The loading bar and the disabled button both stay in place until the
                        // reply handler deals with them.
                        activityInstance.perfConfig.LoadingBar(
                                activityInstance,
                                "Creating..."
                        );
                        // The button is disabled before the request, so further taps cannot start
                        // a second sign-up while this one is pending.
                        activityInstance.binding.signUpButton.setEnabled(false);

                        try {
                            // confirmPassword is sent as the password; it equals password at this
                            // point because the equality check passed. TaggedWrapper in mode 1
                            // receives the activity, the clicked view and the number to handle the
                            // reply.
                            ApiClient.getInstance(activityInstance.getApplicationContext())
                                    .getApiService()
                                    .signUp(
                                            name,
                                            number,
                                            confirmPassword,
                                            selectedItem,
                                            signUpActivity.fcmToken
                                    )
                                    .enqueue(
                                            new TaggedWrapper(
                                                    activityInstance,
                                                    view,
                                                    number,
                                                    1
                                            )
                                    );
                        } catch (Exception e) {
                            // Exceptions thrown while building or enqueuing the call are only
                            // printed.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}

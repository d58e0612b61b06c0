/*
 * Handles clicks on FirebaseSignUpVerificationActivity, with mode choosing the action: 0 goes
 * back, 1 signs in with the typed code, and any other value requests a fresh SMS code. It relies
 * on the verificationId, resendToken, auth and verificationCallbacks held by the activity.
 */
package app.alrarel.handlers;

import android.util.Log;
import android.view.View;

import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.FirebaseSignUpVerificationActivity;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

public final class VerificationClickListener implements View.OnClickListener {
    public final int mode;
    public final FirebaseSignUpVerificationActivity activity;

    public VerificationClickListener(FirebaseSignUpVerificationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> FirebaseSignUpVerificationActivity.goBack(activity);
            case 1 -> {
                // The input is trimmed first, so "  123456 " becomes "123456", and a blank field
                // gets the snackbar instead of a sign-in attempt.
                if (!activity.otpInput.getText().toString().trim().isEmpty()) {
                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(activity.verificationId, activity.otpInput.getText().toString().trim());
                    Log.d("FirebaseOTP", "credential: " + credential);
                    // The result goes to RefreshCompleteListener with mode 6. Passing the activity
                    // scopes the listener to that activity's lifecycle.
                    activity.auth.signInWithCredential(credential).addOnCompleteListener(activity, new callback.RefreshCompleteListener(6, activity));
                } else
                    IntroActivity.perfConfig.displaySnackBar(v, "Empty OTP code!");
            }
            default -> {
                // A code is resent only with a connection and a number of exactly 11 characters,
                // which the "+88" prefix turns into 14. Otherwise nothing happens and the resend
                // text stays visible.
                if (activity.hasInternetConnection() && activity.phoneNumber.length() == 11) {
                    activity.resendCodeText.setVisibility(View.GONE);
                    // Request a new SMS code for "+88" + number, with the token of the last one.
                    PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(activity.auth)
                            .setPhoneNumber("+88" + activity.phoneNumber)
                            .setTimeout(60L, TimeUnit.SECONDS)
                            .setActivity(activity)
                            .setCallbacks(activity.verificationCallbacks)
                            .setForceResendingToken(activity.resendToken)
                            .build());
                }
            }
        }
    }
}

/*
 * Reacts to the phone-number verification events that Firebase Auth reports. The int mode names
 * which screen started the request, and so which activity class the stored activity is cast to.
 * Every mode logs a failure, and every mode except 0 also shows it to the user. An automatic
 * completion is only logged. When a code is sent, mode 0 stores the verification id and resend
 * token on the open verification screen. Modes 1, 2 and the default open
 * FirebaseSignUpVerificationActivity with them as extras and close the current screen, and mode 3
 * hands them to a delayed PhoneCodeSentStep task.
 */
package app.alrarel.handlers;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import callback.PhoneCodeSentStep;

import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.FirebaseSignUpVerificationActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.LoginActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.SearchUserActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.SignUpActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.SignUpVerification_Activity;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public final class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    /**
     * Selects the branch in each callback, as the casts show: 0 is
     * FirebaseSignUpVerificationActivity, 1 is LoginActivity, 2 is SearchUserActivity, 3 is
     * SignUpActivity, and any other value is SignUpVerification_Activity.
     */
    public final int mode;
    /**
     * Must be an instance of the class its mode casts to, or a ClassCastException is thrown when
     * that callback runs.
     */
    public final AppCompatActivity activity;

    public PhoneVerificationCallbacks(AppCompatActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential credential) {
        // Every mode only logs the credential and nothing signs in here. In the shown code,
        // sign-in happens only from the typed code in VerificationClickListener.
        switch (mode) {
            case 0 -> Log.d("FirebaseOTP", "onVerificationCompleted:" + credential);
            case 1 -> Log.d("FirebaseOTP", "onVerificationCompleted:" + credential);
            case 2 -> Log.d("FirebaseOTP", "onVerificationCompleted:" + credential);
            case 3 -> Log.d("FirebaseOTP", "onVerificationCompleted:" + credential);
            default -> Log.d("FirebaseOTP", "onVerificationCompleted:" + credential);
        }
    }

    @Override
    public final void onVerificationFailed(FirebaseException e) {
        switch (mode) {
            // Mode 0 only logs the failure, so the user sees no message.
            case 0 -> {
                Log.w("FirebaseOTP", "onVerificationFailed", e);
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                } else if (e instanceof FirebaseTooManyRequestsException) {
                }
            }
            case 1 -> {
                Log.w("FirebaseOTP", "onVerificationFailed", e);
                // Mode 1 shows the Firebase error message as a toast through the login screen's
                // own perfConfig.
                LoginActivity loginActivity = (LoginActivity)activity;
                loginActivity.perfConfig.displayToast(e.getMessage());
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                } else if (e instanceof FirebaseTooManyRequestsException) {
                }
            }
            case 2 -> {
                Log.w("FirebaseOTP", "onVerificationFailed", e);
                // Mode 2 and the default branch use the static IntroActivity.perfConfig, so the
                // error path needs no cast of the activity.
                IntroActivity.perfConfig.displayToast(e.getMessage());
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                } else if (e instanceof FirebaseTooManyRequestsException) {
                }
            }
            case 3 -> {
                Log.w("FirebaseOTP", "onVerificationFailed", e);
                SignUpActivity signUpActivity = (SignUpActivity)activity;
                // Mode 3 shows the message as a snackbar anchored to the sign-up screen's
                // rootView.
                signUpActivity.perfConfig.displaySnackBar(signUpActivity.rootView, e.getMessage());
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                } else if (e instanceof FirebaseTooManyRequestsException) {
                }
            }
            default -> {
                Log.w("FirebaseOTP", "onVerificationFailed", e);
                IntroActivity.perfConfig.displayToast(e.getMessage());
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                } else if (e instanceof FirebaseTooManyRequestsException) {
                }
            }
        }
    }

    @Override
    public final void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        // Starts as "3" but is read only in the default branch, which sets it before each use.
        String verificationType = "3";
        switch (mode) {
            case 0 -> {
                Log.d("FirebaseOTP", "onCodeSent: verificationId: " + verificationId + " Token: " + token);
                FirebaseSignUpVerificationActivity verificationActivity = (FirebaseSignUpVerificationActivity)activity;
                // The screen is already open, so the values are stored on it rather than sent in
                // an Intent. VerificationClickListener later reads verificationId to build the
                // credential and resendToken to force the next resend.
                verificationActivity.verificationId = verificationId;
                verificationActivity.resendToken = token;
            }
            case 1 -> {
                Log.d("FirebaseOTP", "onCodeSent: verificationId: " + verificationId + " Token: " + token);
                LoginActivity loginActivity = (LoginActivity)activity;
                // Closes the loading bar before leaving. finish() removes the login screen from
                // the back stack, so pressing back does not return to it.
                loginActivity.perfConfig.loadingBar.cancel();
                Intent intent = new Intent(loginActivity, FirebaseSignUpVerificationActivity.class);
                // The new screen gets the number, the user id, type "2", and the id and token
                // under these keys. The token is Parcelable, so it can travel in the Intent.
                intent.putExtra("phone_number", loginActivity.phoneText);
                intent.putExtra("user_id", loginActivity.userId);
                intent.putExtra("type", "2");
                intent.putExtra("mVerificationId", verificationId);
                intent.putExtra("mResendToken", token);
                loginActivity.startActivity(intent);
                loginActivity.finish();
            }
            case 2 -> {
                Log.d("FirebaseOTP", "onCodeSent: verificationId: " + verificationId + " Token: " + token);
                // Mode 2 closes the shared IntroActivity loading bar, not one owned by the search
                // screen.
                IntroActivity.perfConfig.loadingBar.cancel();
                SearchUserActivity searchUserActivity = (SearchUserActivity)activity;
                Intent intent = new Intent(searchUserActivity, FirebaseSignUpVerificationActivity.class);

                // The phone number and user id of the account the search found.
                intent.putExtra("phone_number", searchUserActivity.phoneNumber);
                intent.putExtra("user_id", searchUserActivity.userId);
                // Mode 2 sends type "3" where mode 1 sends "2".
                intent.putExtra("type", "3");
                intent.putExtra("mVerificationId", verificationId);
                intent.putExtra("mResendToken", token);
                searchUserActivity.startActivity(intent);
                searchUserActivity.finish();
            }
            case 3 -> {
                Log.d("FirebaseOTP", "onCodeSent: verificationId: " + verificationId + " Token: " + token);
                Handler handler = new Handler();
                // Mode 3 waits 2100 ms (2.1 s) before running the PhoneCodeSentStep task with the id and token.
                handler.postDelayed(
                        new PhoneCodeSentStep(this, verificationId, 2, token),
                        2100);
            }
            default -> {
                Log.d("FirebaseOTP", "onCodeSent: verificationId: " + verificationId + " Token: " + token);
                // The default branch also closes the shared IntroActivity loading bar before
                // replacing the sign-up verification screen.
                IntroActivity.perfConfig.loadingBar.cancel();
                SignUpVerification_Activity verificationActivity = (SignUpVerification_Activity)activity;
                Intent intent = new Intent(verificationActivity, FirebaseSignUpVerificationActivity.class);
                intent.putExtra("phone_number", verificationActivity.phoneNumber);
                intent.putExtra("user_id", verificationActivity.userId);
                // Maps the screen's verificationType to the extra: "1" and "2" both give "2", "3"
                // gives "3", and any other value adds no type extra. The field must be non-null,
                // or equals throws a NullPointerException.
                if (verificationActivity.verificationType.equals("1")) {
                    verificationType = "2";
                    intent.putExtra("type", verificationType);
                } else if (verificationActivity.verificationType.equals("2")) {
                    verificationType = "2";
                    intent.putExtra("type", verificationType);
                } else if (verificationActivity.verificationType.equals("3")) {
                    verificationType = "3";
                    intent.putExtra("type", verificationType);
                }
                // The id and token go under the same keys as in modes 1 and 2, so the receiving
                // screen reads them one way.
                intent.putExtra("mVerificationId", verificationId);
                intent.putExtra("mResendToken", token);
                verificationActivity.startActivity(intent);
                verificationActivity.finish();
            }
        }
    }
}

/*
 * Handles the sign-up verification screen's clicks, with one listener instance per mode. Send and
 * resend both run sendCode, which starts Firebase phone verification with the activity's own
 * callbacks and leaves the loading bar up. Resend first hides its text so it cannot be tapped
 * again during a send. Both sends are skipped without any message when the activity reports no
 * internet connection.
 */
package app.alrarel.handlers;

import android.view.View;

import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.SignUpVerification_Activity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

/**
 * Click handler for the sign-up verification screen, VerificationClickListener's twin. The mode
 * picks the action: 0 goes back, 1 sends the code to the number, and any other value sends it again.
 * The code is then typed on the next screen, which the activity's callbacks (mode 4) open.
 */
public final class VerifyClickListener implements View.OnClickListener {
    public final int mode;
    public final SignUpVerification_Activity activity;

    public VerifyClickListener(SignUpVerification_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // Uses the activity's static helper to run the normal back behaviour.
            case 0 -> SignUpVerification_Activity.callSuperOnBackPressed(activity);
            case 1 -> {
                if (activity.hasInternetConnection()) sendCode();
            }
            default -> {
                if (activity.hasInternetConnection()) {
                    activity.resendCodeText.setVisibility(View.GONE);
                    sendCode();
                }
            }
        }
    }

    // The loading bar stays up until the callbacks (mode 4) report the code sent.
    private void sendCode() {
        IntroActivity.perfConfig.LoadingBar(activity, "Sending code...");
        // "+88" is put in front of the stored number, so phoneNumber must be stored without it.
        // The 60-second timeout bounds automatic code retrieval. setActivity ties the flow to this
        // activity.
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber("+88" + activity.phoneNumber)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(activity)
                .setCallbacks(activity.verificationCallbacks)
                .build());
    }
}

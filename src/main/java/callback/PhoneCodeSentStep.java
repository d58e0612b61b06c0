/*
 * Runs after a sign-up verification code is sent. owner is the PhoneVerificationCallbacks whose
 * activity is the sign-up screen, second is the verification id, and third is the resend token. It
 * closes the loading bar, opens the code entry screen with the phone number, the stored user id,
 * the type and both verification values, and finishes the sign-up screen.
 */
package callback;

import android.content.Intent;

import app.alrarel.handlers.PhoneVerificationCallbacks;

import com.briveno.alrarel.View.LoginSignUpActivity.FirebaseSignUpVerificationActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.SignUpActivity;

/**
 * A delayed step of the phone code; kind selects what runs. Kind 2: the sign-up code was sent, so
 * the code screen opens for the new user (type "1").
 */
public final class PhoneCodeSentStep implements Runnable {
    public final Object owner, second, third;
    public final int kind;

    public PhoneCodeSentStep(Object owner, Object second, int kind, Object third) {
        this.owner = owner;
        this.second = second;
        this.kind = kind;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                SignUpActivity activity = (SignUpActivity) ((PhoneVerificationCallbacks) owner).activity;
                activity.perfConfig.loadingBar.cancel();
                Intent intent = new Intent(activity, FirebaseSignUpVerificationActivity.class);
                // The number is read from the input again and trimmed, so surrounding spaces are
                // dropped.
                intent.putExtra("phone_number", activity.binding.phoneInput.getText().toString().trim());
                intent.putExtra("user_id", activity.perfConfig.readUserId());
                intent.putExtra("type", "1");
                intent.putExtra("mVerificationId", (String) second);
                // The token is cast to Parcelable so that the Parcelable putExtra overload is
                // chosen.
                intent.putExtra("mResendToken", (android.os.Parcelable) third);
                activity.startActivity(intent);
                // Sign-up finishes, so back from the code screen does not return to it.
                activity.finish();
                return;
            }
        }
    }
}

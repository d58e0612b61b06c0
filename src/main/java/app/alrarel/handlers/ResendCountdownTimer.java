/*
 * Counts down the wait before a verification code can be resent. It updates a verification
 * screen's countdown text about once a second and, when time runs out, swaps that text for the
 * resend text. Mode 0 drives FirebaseSignUpVerificationActivity and any other mode drives
 * SignUpVerification_Activity, so the activity passed in must be of that class.
 */
package app.alrarel.handlers;

import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.briveno.alrarel.View.LoginSignUpActivity.FirebaseSignUpVerificationActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.SignUpVerification_Activity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ResendCountdownTimer extends CountDownTimer {
    public final int mode;
    public final AppCompatActivity activity;

    public ResendCountdownTimer(AppCompatActivity activity, long startTime, int mode) {
        // startTime is the total length in milliseconds and 1000 is the tick interval, so onTick
        // runs about once a second.
        super(startTime, 1000);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0 -> {
                Locale locale = Locale.ENGLISH;
                // Each entry is a boxed long, which fits the %d conversion used below.
                Object[] timeInput = {TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished),
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))};
                ((FirebaseSignUpVerificationActivity) activity).timeCountText.setText("Resend Code After " + String.format(locale, "%02d", timeInput) + " Seconds");

            }
            default -> {
                Locale locale = Locale.ENGLISH;
                Object[] timeInput = {TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished),
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))};
                ((SignUpVerification_Activity) activity).timeCountText.setText("Resend Code After " + String.format(locale, "%02d", timeInput) + " Seconds");
            }
        }
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0 -> {
                FirebaseSignUpVerificationActivity verificationActivity = (FirebaseSignUpVerificationActivity) activity;
                // The resend path in VerificationClickListener hides resendCodeText again before
                // it requests a new code.
                verificationActivity.timeCountText.setVisibility(View.GONE);
                verificationActivity.resendCodeText.setVisibility(View.VISIBLE);
            }
            default -> {
                SignUpVerification_Activity verificationActivity = (SignUpVerification_Activity) activity;
                verificationActivity.timeCountText.setVisibility(View.GONE);
                verificationActivity.resendCodeText.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Code-entry screen for sign-up. onCreate needs phone_number, user_id and type extras; with all
 * present and an 11-character number it shows a masked number, and otherwise it shows a toast and
 * runs the default back action. The back, verify and resend views share VerifyClickListener. A
 * 90-second ResendCountdownTimer in mode 1 starts with the resend link hidden, and phone callbacks
 * run in mode 4. Unlike the Firebase screen, it reads no verification id or resend token from the
 * intent.
 */
package com.briveno.alrarel.View.LoginSignUpActivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.IntroActivity;

import java.util.concurrent.TimeUnit;

import app.alrarel.handlers.PhoneVerificationCallbacks;
import app.alrarel.handlers.ResendCountdownTimer;
import app.alrarel.handlers.VerifyClickListener;

public class SignUpVerification_Activity extends AppCompatActivity {

    /**
     * Null until read from the extras, and left null when any of the three is missing.
     */
    public String phoneNumber, verificationType, userId;
    public Button verifyButton;
    public EditText otpInput;
    public ImageView backButton;
    public TextView resendCodeText,timeCountText,numberShowText;
    public static final int initialValue = 0;
    public ProgressBar progressBar;
    public PhoneVerificationCallbacks verificationCallbacks;
    public CountDownTimer resendTimer;


    // Runs the default back-press handling of the given activity.
    public static void callSuperOnBackPressed(SignUpVerification_Activity activity) {
        // Goes through the private wrapper, as super.onBackPressed is reachable only from inside
        // this class.
        activity.superOnBackPressed();
    }

    /**
     * Returns false with a toast only when ConnectivityManager has no active network.
     */
    public final boolean hasInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null) {
            IntroActivity.perfConfig.displayToast("No Internet Connection");
            return false;
        } else return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_verification);




        backButton = findViewById(R.id.backActivity);
        verifyButton = findViewById(R.id.verifyBtn);
        otpInput = findViewById(R.id.optCode);
        resendCodeText = findViewById(R.id.resendCodeTxt);
        timeCountText = findViewById(R.id.timeCountTxt);
        progressBar = findViewById(R.id.progressBar2);
        numberShowText = findViewById(R.id.numberShowTxt);


        if(getIntent().hasExtra("phone_number") && getIntent().hasExtra("user_id") && getIntent().hasExtra("type")){

            phoneNumber = getIntent().getStringExtra("phone_number");
            userId = getIntent().getStringExtra("user_id");
            verificationType = getIntent().getStringExtra("type");

            // For example, 01234567890 shows as +88012******90, keeping characters 0 to 2 and 9 to
            // 10.
            if(phoneNumber.length() == 11) {
                char [] char_phone_arrays=phoneNumber.toCharArray();
                String dummy_phone_1 = String.valueOf(char_phone_arrays,0,3);
                String dummy_phone_2 = String.valueOf(char_phone_arrays,9,2);

                String user_phone = "+88"+dummy_phone_1+"******"+dummy_phone_2;

                numberShowText.setText(user_phone);
            }else {
                IntroActivity.perfConfig.displayToast("Something Going Wrong! "+phoneNumber.length());
                super.onBackPressed();
            }

        }else {
            IntroActivity.perfConfig.displayToast("Something Going Wrong! ");
            super.onBackPressed();
        }


        // Modes 0, 1 and 2 mark the back, verify and resend views.
        backButton.setOnClickListener(new VerifyClickListener(this,0));

        verifyButton.setOnClickListener(new VerifyClickListener(this,1));

        resendCodeText.setOnClickListener(new VerifyClickListener(this,2));

        timeCountText.setVisibility(View.VISIBLE);
        resendCodeText.setVisibility(View.GONE);


        // 90 seconds is 90,000 ms; the timer gets mode 1 where the Firebase screen passes 0.
        long milliseconds = TimeUnit.SECONDS.toMillis(90);
        resendTimer = new ResendCountdownTimer(this,milliseconds,1).start();


        verificationCallbacks = new PhoneVerificationCallbacks(this,4);

    }

    @Override
    protected void onDestroy() {
        // The resend countdown stops with the screen.
        resendTimer.cancel();
        super.onDestroy();
    }

    /**
     * Lets the static callSuperOnBackPressed reach the superclass back handling.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}

/*
 * Screen where the one-time code sent to a phone number is entered. onCreate needs five intent
 * extras: phone number, user id, type, verification id and resend token. When all are present and
 * the number has 11 characters it shows a masked number; otherwise it shows a toast and runs the
 * default back action. The back, verify and resend views share VerificationClickListener. A
 * 70-second ResendCountdownTimer starts with the resend link hidden. State sits in public fields
 * of this activity, which is handed to each helper.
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
import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.TimeUnit;

import app.alrarel.handlers.PhoneVerificationCallbacks;
import app.alrarel.handlers.ResendCountdownTimer;
import app.alrarel.handlers.VerificationClickListener;

import com.google.firebase.auth.PhoneAuthProvider;

public class FirebaseSignUpVerificationActivity extends AppCompatActivity {

    /**
     * Read from intent extras in onCreate, and all four stay null when any required extra is
     * missing.
     */
    public String phoneNumber, verificationType,userId,verificationId;
    public FirebaseAuth auth;
    public Button verifyButton;
    public EditText otpInput;
    public ImageView backButton;
    public TextView resendCodeText,timeCountText,numberShowText;
    public PhoneAuthProvider.ForceResendingToken resendToken;
    /**
     * Mode number given to both ResendCountdownTimer and PhoneVerificationCallbacks in onCreate.
     */
    public static final int initialValue = 0;

    public PhoneVerificationCallbacks verificationCallbacks;
    public CountDownTimer resendTimer;


    // Runs the default back-press handling of the given activity.
    public static void goBack(FirebaseSignUpVerificationActivity activity) {
        // Goes through the private wrapper, since super.onBackPressed can only be called from
        // within this class.
        activity.superOnBackPressed();
    }

    /**
     * Returns false and shows a toast when ConnectivityManager reports no active network; any
     * active network counts as connected, whether or not it reaches the internet.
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
        setContentView(R.layout.activity_firebase_sign_up_verification);
        auth = FirebaseAuth.getInstance();


        backButton = findViewById(R.id.backActivity);
        verifyButton = findViewById(R.id.verifyBtn);
        otpInput = findViewById(R.id.optCode);
        resendCodeText = findViewById(R.id.resendCodeTxt);
        timeCountText = findViewById(R.id.timeCountTxt);
        ProgressBar progressBar = findViewById(R.id.progressBar2);
        numberShowText = findViewById(R.id.numberShowTxt);

        if(getIntent().hasExtra("phone_number") && getIntent().hasExtra("user_id") && getIntent().hasExtra("type")
                && getIntent().hasExtra("mVerificationId") && getIntent().hasExtra("mResendToken")){

            phoneNumber = getIntent().getStringExtra("phone_number");
            userId = getIntent().getStringExtra("user_id");
            verificationType = getIntent().getStringExtra("type");
            verificationId = getIntent().getStringExtra("mVerificationId");
            resendToken = getIntent().getParcelableExtra("mResendToken");

            // Masks all but the first three and last two characters, so 01234567890 becomes
            // +88012******90.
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


        // One listener type serves all three views, told apart by mode: 0 back, 1 verify, 2
        // resend.
        backButton.setOnClickListener(new VerificationClickListener(this,0));

        verifyButton.setOnClickListener(new VerificationClickListener(this,1));

        resendCodeText.setOnClickListener(new VerificationClickListener(this,2));


        timeCountText.setVisibility(View.VISIBLE);
        resendCodeText.setVisibility(View.GONE);


        // 70 seconds is 70,000 ms; start() returns the timer itself, so it is kept for cancel() in
        // onDestroy.
        long milliseconds = TimeUnit.SECONDS.toMillis(70);
        resendTimer = new ResendCountdownTimer(this,milliseconds,initialValue).start();


        verificationCallbacks = new PhoneVerificationCallbacks(this,initialValue);

    }

    @Override
    protected void onDestroy() {
        // The resend countdown stops with the screen.
        resendTimer.cancel();
        super.onDestroy();
    }

    /**
     * Lets the static goBack reach the superclass back handling from outside an instance method.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}

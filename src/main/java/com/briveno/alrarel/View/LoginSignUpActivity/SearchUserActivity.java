/*
 * Screen that looks up an account by phone number before a code is sent. onCreate finds the views,
 * hides the main layout and shows a dialog from item_fun_forget_pass that back presses and outside
 * taps do not close. The search and send buttons share SearchUserClickListener in modes 0 and 1,
 * and the SMS checkbox gets SearchUserCheckedListener. Phone callbacks are created in mode 2, and
 * each helper receives this activity.
 */
package com.briveno.alrarel.View.LoginSignUpActivity;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.IntroActivity;
import com.google.firebase.auth.FirebaseAuth;

import app.form.ButtonClickListener;

import app.alrarel.handlers.PhoneVerificationCallbacks;
import app.alrarel.handlers.SearchUserCheckedListener;
import app.alrarel.handlers.SearchUserClickListener;

public class SearchUserActivity extends AppCompatActivity {

    public EditText numberInput;
    public Button searchButton,sendButton;
    public TextView userNameText;
    public LinearLayout mainLayout;
    public CardView sendButtonCard,smsSendCard,mailSendCard;
    public CheckBox smsCheckBox;
    public static final int initialValue = 0;
    public ProgressBar progressBar;
    // The account the search found, and what sends its phone code.
    public String phoneNumber, userId;
    public FirebaseAuth auth;
    public PhoneVerificationCallbacks verificationCallbacks;
    public Dialog dialog;




    /**
     * Same check as the verification screens: it returns false with a toast only when there is no
     * active network.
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
        setContentView(R.layout.activity_search_user);
        auth = FirebaseAuth.getInstance();

        numberInput = findViewById(R.id.numberTxt);
        searchButton = findViewById(R.id.searchBtn);
        sendButton = findViewById(R.id.sendBtn);
        userNameText = findViewById(R.id.userNameTxt);
        TextView numberShowText = findViewById(R.id.numberShowTxt);
        TextView emailShowText = findViewById(R.id.emailShowTxt);
        mainLayout = findViewById(R.id.mainLayout);
        smsSendCard = findViewById(R.id.smsSendBody);
        mailSendCard = findViewById(R.id.mailSendBody);
        progressBar = findViewById(R.id.progressBar3);
        smsCheckBox = findViewById(R.id.smsCheckBox);
        CheckBox mailCheckBox = findViewById(R.id.mailCheckBox);
        sendButtonCard = findViewById(R.id.sendBtnView);

        // Clearing the transformation method leaves the typed number unmasked.
        numberInput.setTransformationMethod(null);



        // Hidden at start, and nothing in onCreate shows it again.
        mainLayout.setVisibility(View.GONE);

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final LayoutInflater inflater = getLayoutInflater();
            builder.setCancelable(false);
            // Inflated with a null parent, so the root layout params in the item layout are not
            // applied and the dialog supplies its own.
            final View dialogLayout = inflater.inflate(R.layout.item_fun_forget_pass, null);
        builder.setView(dialogLayout);
        // Kept in a field because onDestroy dismisses it.
        dialog = builder.create();

        Button thanks = dialogLayout.findViewById(R.id.thanksBtn);

        // Mode 1 of ButtonClickListener, which also receives the dialog.
        thanks.setOnClickListener(new ButtonClickListener(this,dialog,1));

        // Shown on every onCreate, so it appears again after a rotation recreates the screen.
        dialog.show();

        searchButton.setOnClickListener(new SearchUserClickListener(this,initialValue));



        smsCheckBox.setOnCheckedChangeListener(new SearchUserCheckedListener(this));

        sendButton.setOnClickListener(new SearchUserClickListener(this,1));



        // Mode 2 of the callback type shared with the login, sign-up and verification screens.
        verificationCallbacks = new PhoneVerificationCallbacks(this,2);
    }

    @Override
    protected void onDestroy() {
        // A recreated screen shows its own dialog, so this one goes with the old window.
        dialog.dismiss();
        super.onDestroy();
    }


}

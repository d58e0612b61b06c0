/*
 * Reset-password screen on data binding: the reset view gets ResetPasswordClickListener in mode 0
 * and the back view gets mode 1. onCreate needs phone_number and user_id extras and an
 * 11-character number, and runs the default back action otherwise.
 */
package com.briveno.alrarel.View.LoginSignUpActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.briveno.alrarel.R;

import java.util.regex.Pattern;

import app.alrarel.handlers.ResetPasswordClickListener;

import app.binding.ResetPasswordBaseBinding;

public class ResetPasswordActivity extends AppCompatActivity {



    /**
     * At least four characters and no whitespace anywhere: abcd matches, while abc and ab cd do
     * not.
     */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=\\S+$).{4,}$");
    public String phoneNumber, userId;
    public ResetPasswordBaseBinding binding;
    public View rootView;



    // Runs the default back-press handling of the given activity.
    public static void goBack(ResetPasswordActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);


        binding.backButton.setOnClickListener(new ResetPasswordClickListener(this,1));
        binding.resetButton.setOnClickListener(new ResetPasswordClickListener(this,0));




        View view = binding.getRoot();
        setContentView(view);
        rootView = binding.getRoot();

        binding.setLifecycleOwner(this);



        if (getIntent().hasExtra("phone_number") && getIntent().hasExtra("user_id")) {
            phoneNumber = getIntent().getStringExtra("phone_number");
            userId = getIntent().getStringExtra("user_id");

            // A number of 10 or 12 characters leaves the screen the same way as missing extras.
            if (phoneNumber.length() != 11) {
                super.onBackPressed();
            }
        }else {
            super.onBackPressed();
        }

    }

    /**
     * Lets the static goBack reach the superclass back handling.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}

/*
 * Sign-up form on data binding with the shared IntroViewModel. onCreate fills and throttles a
 * blood-group spinner and prefills the phone field when the intent carries a number. It starts an
 * FCM token fetch handled by RefreshCompleteListener, wires the sign-up button and a phone text
 * watcher, limits the phone field and creates phone callbacks in mode 3. Form state such as
 * fcmToken and phoneValid sits in public fields.
 */
package com.briveno.alrarel.View.LoginSignUpActivity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import callback.RefreshCompleteListener;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Model.PerfConfig;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import app.form.DigitsInputFilter;
import app.form.MultiClickListener;
import app.form.PhoneTextWatcher;

import app.donor.ThrottledTouchListener;

import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import app.binding.SignUpFormBinding;

import viewmodel.IntroViewModel;

import app.alrarel.handlers.PhoneVerificationCallbacks;

public class SignUpActivity extends AppCompatActivity {

    /**
     * These start as empty strings, not null.
     */
    public String  fcmToken = "",emailText="",passwordText="";

    public Boolean phoneValid=false;
    public PhoneVerificationCallbacks verificationCallbacks;

    /**
     * Same rule as on the reset screen: four or more characters, none of them whitespace.
     */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=\\S+$).{4,}$");
    public SignUpFormBinding binding;
    public View rootView;


    /**
     * Mode 2 here, where the login screen uses mode 1.
     */
    public final DigitsInputFilter inputFilter = new DigitsInputFilter(2);




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);


        IntroViewModel viewModel = ViewModelProviders.of(this).get(IntroViewModel.class);
        viewModel.activity = this;
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        View view = binding.getRoot();
        setContentView(view);
        rootView = binding.getRoot();



        perfConfig = new PerfConfig(this);


        FirebaseAuth.getInstance();




        binding.phoneInput.setTransformationMethod(null);


        // A new AtomicLong on each onCreate, shared only with the spinner's
        // ThrottledTouchListener.
        AtomicLong lastClickTime = new AtomicLong();
        binding.bloodGroupSpinner.setOnTouchListener(new ThrottledTouchListener(this,lastClickTime,2));

        // A phone_number extra means no account matched that number. The field is prefilled with
        // the trimmed number, and phoneValid stays false otherwise.
        if(getIntent().hasExtra("phone_number")) {

            perfConfig.displaySnackBarIndefinite(rootView,"We didn't find any accounts regarding this number. Create an account first.");

            // The watcher and filters are attached later in onCreate, so this prefilled text
            // passes through neither; trim turns " 01234567890 " into "01234567890".
            binding.phoneInput.setText(getIntent().getStringExtra("phone_number").trim());
            phoneValid=true;

        }




        // simple_list_item_1 draws the closed spinner, and the dropdown resource set next draws
        // the open list.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.bloodGroup_spinner)
        );

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.bloodGroupSpinner.setAdapter(adapter);



        // The FCM token is fetched; the listener keeps it for the sign-up call.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new RefreshCompleteListener(8, this));




        binding.signUpButton.setOnClickListener(new MultiClickListener(7,this));




        binding.phoneInput.addTextChangedListener(new PhoneTextWatcher(this,1));



        FilterContent();


        verificationCallbacks = new PhoneVerificationCallbacks(this,3);
    }


    public PerfConfig perfConfig;



    /**
     * Replaces the phone field's filters with the input filter and an 11-character limit.
     */
    private void FilterContent() {


        binding.phoneInput.setFilters(new InputFilter[] {
                inputFilter,
                new InputFilter.LengthFilter(11)
        });
    }

}

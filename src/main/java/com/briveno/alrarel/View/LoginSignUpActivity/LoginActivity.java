/*
 * Login screen on data binding with the shared IntroViewModel. onCreate attaches
 * LoginClickListener to the action, sign-up and forgot-password views, limits the phone field and
 * creates phone callbacks in mode 1. On Android 13 and later it asks for notification permission
 * under request code 112 and reports a denial in a toast. getDeviceInfo gathers device fields into
 * one string.
 */
package com.briveno.alrarel.View.LoginSignUpActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Model.PerfConfig;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.form.DigitsInputFilter;

import app.alrarel.handlers.LoginClickListener;
import app.alrarel.handlers.PhoneVerificationCallbacks;

import app.binding.LoginBaseBinding;

import viewmodel.IntroViewModel;

public class LoginActivity extends AppCompatActivity {

    public String phoneText = "",userId="";
    public PhoneVerificationCallbacks verificationCallbacks;


    public LoginBaseBinding binding;
    public static final int initialValue = 0;




    /**
     * Builds a JSON-shaped string: an object whose phoneInfo array holds one single-key object per
     * Build field plus the ANDROID_ID, joined by plain concatenation. If anything throws, the
     * exception's message is returned in place of that string.
     */
    public final String getDeviceInfo(){
        String dataInfo="NOTHING";
        try {

            String manufacturer = Build.MANUFACTURER;
            String brand = Build.BRAND;



            // Per-device id read from Settings.Secure; SuppressLint only silences the lint warning
            // about hardware identifiers.
            @SuppressLint("HardwareIds") String AndroidId = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
            String IdDevice = Build.ID ;
            String HostDevice = Build.HOST;
            String BoardDevice = Build.BOARD;
            String TypeDevice = Build.TYPE;

            @SuppressLint("HardwareIds") String productD = Build.FINGERPRINT;

            String VersionDevice = Build.VERSION.RELEASE;
            String IncrementalD = Build.VERSION.INCREMENTAL;
            String userDevice = Build.USER;
            String SDKD = String.valueOf(Build.VERSION.SDK_INT);
            String modelD = Build.MODEL;
            // A fixed value, so the Base entry is always 1.
            String BaseD = "1";





            dataInfo="{" + "\"phoneInfo\": [\n" + "{\"Brand\":\""+brand+"\"},\n"+
                    "{\"DeviceID\":\""+AndroidId+"\"},\n"+
                    "{\"Model\":\""+modelD+"\"},\n"+
                    "{\"ID\":\""+IdDevice+"\"},\n"+
                    "{\"SDK\":\""+SDKD+"\"},\n"+
                    "{\"Manufacture\":\""+manufacturer+"\"},\n"+
                    "{\"Brand\":\""+brand+"\"},\n"+
                    "{\"User\":\""+userDevice+"\"},\n"+
                    "{\"Type\":\""+TypeDevice+"\"},\n"+
                    "{\"Base\":\""+BaseD+"\"},\n"+
                    "{\"Incremental\":\""+IncrementalD+"\"},\n"+
                    "{\"Board\":\""+BoardDevice+"\"},\n"+
                    "{\"Host\":\""+HostDevice+"\"},\n"+
                    "{\"FingerPrint\":\""+productD+"\"},\n"
                    +"{\"Version Code\":\""+VersionDevice+"\"}"
                    + "]\n" + "}";


            return dataInfo;
        }catch (Exception e){

            return e.getMessage();

        }


    }




    /**
     * A single instance, applied to the phone field by FilterContent.
     */
    public final DigitsInputFilter inputFilter = new DigitsInputFilter(1);




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        IntroViewModel viewModel = ViewModelProviders.of(this).get(IntroViewModel.class);
        // ViewModelProviders returns the same IntroViewModel after a configuration change, so this
        // field is pointed at the current activity on every onCreate.
        viewModel.activity = this;
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        View view = binding.getRoot();
        setContentView(view);



        // Fills the public perfConfig field declared further down, with this activity as its
        // context.
        perfConfig = new PerfConfig(this);
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics.getInstance(this);




        // A null transformation method shows the phone number as plain text instead of masked dots.
        binding.phoneInput.setTransformationMethod(null);
        // The same listener type serves three views, told apart by mode: 0 action button, 1
        // sign-up text, 2 forgot-password text.
        binding.actionButton.setOnClickListener(new LoginClickListener(this,initialValue));

        binding.signUpText.setOnClickListener(new LoginClickListener(this,1));

        binding.forgetPasswordText.setOnClickListener(new LoginClickListener(this,2));




        // Has to run after the binding exists, as it reads binding.phoneInput.
        FilterContent();



        verificationCallbacks = new PhoneVerificationCallbacks(this,1);


        // SDK 33 and up is Android 13, where POST_NOTIFICATIONS is a runtime permission; older
        // versions skip the request.
        if (Build.VERSION.SDK_INT > 32
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            try {
                String[] permissions = new String[]{Manifest.permission.POST_NOTIFICATIONS};
                requestPermissions(permissions, 112);
            } catch (Exception ignored) {

            }
        }

    }



    public PerfConfig perfConfig;


    /**
     * setFilters replaces the field's whole filter array, so both filters go in together; the
     * length filter stops input at 11 characters, the length the verification screens check.
     */
    private void FilterContent() {

        binding.phoneInput.setFilters(new InputFilter[]{
                inputFilter,
                new InputFilter.LengthFilter(11)
        });
    }





    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is interrupted, so the length check keeps index 0
        // in range; only a denial for request 112 gets a toast.
        if (requestCode == 112 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Permission denied
            Toast.makeText(this, "Notification permission denied", Toast.LENGTH_LONG).show();
        }
    }
}

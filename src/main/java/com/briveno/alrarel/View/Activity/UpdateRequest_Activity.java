package com.briveno.alrarel.View.Activity;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.briveno.alrarel.R;

import api.ApiClient;
import api.ApiService;

import app.form.UpdateRequestClickListener;
import app.form.UpdateRequestCallback;

import app.binding.UpdateRequestBaseBinding;

/**
 * Edit screen for an existing request: wires relation, gender and blood group buttons and submit,
 * and fetches blood groups.
 */
public class UpdateRequest_Activity extends AppCompatActivity {


    public UpdateRequestBaseBinding binding;
    public String selectedBloodGroup = "";
    public String requestId, stateId, gender = "";
    public static final int defaultValue = 0;
    public View rootView;
    public boolean bloodGroupChosen;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_request);
        setContentView(binding.getRoot());
        rootView = binding.getRoot();
        binding.setLifecycleOwner(this);

        // The error toast shows when any of the eleven extras is missing.
        if (!getIntent().hasExtra("id")
                || !getIntent().hasExtra("bloodGroup")
                || !getIntent().hasExtra("date")
                || !getIntent().hasExtra("time")
                || !getIntent().hasExtra("location")
                || !getIntent().hasExtra("unit")
                || !getIntent().hasExtra("pName")
                || !getIntent().hasExtra("gender")
                || !getIntent().hasExtra("relation")
                || !getIntent().hasExtra("contact")
                || !getIntent().hasExtra("state_id")) {
            MainActivity.perfConfig.displayToast("SomeThing Wrong!!");
        } else {
            requestId = getIntent().getStringExtra("id");
            String bloodGroup = getIntent().getStringExtra("bloodGroup");
            String date = getIntent().getStringExtra("date");
            String time = getIntent().getStringExtra("time");
            stateId = getIntent().getStringExtra("state_id");

            String location = getIntent().getStringExtra("location");
            String unit = getIntent().getStringExtra("unit");
            String pName = getIntent().getStringExtra("pName");
            String gender = getIntent().getStringExtra("gender");
            String relation = getIntent().getStringExtra("relation");
            String contact = getIntent().getStringExtra("contact");

            boolean flag = true;
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network only the fetch and loading bar are skipped. The buttons below
            // are still wired.
            if (cm.getActiveNetworkInfo() == null) {
                MainActivity.perfConfig.displayToast("No Internet Connection");
                flag = false;
            }
            if (flag) {
                // The loading bar is shown before the request is issued.
                MainActivity.perfConfig.LoadingBar(UpdateRequest_Activity.this, "Wait a moment please..");
                ApiService api = ApiClient.getInstance(getApplicationContext()).getService();
                api.getRequestStates().enqueue(new UpdateRequestCallback(this));
            }

            // Codes here are friend 1, family 4, male 5, female 6, A+ to O- 7 to 12, AB+ 2, AB- 3
            // and submit 0. They mean what UpdateRequestClickListener assigns and differ from
            // MakeRequest_Activity's numbering.
            binding.friendTextView.setOnClickListener(new UpdateRequestClickListener(this, 1));
            binding.familyTextView.setOnClickListener(new UpdateRequestClickListener(UpdateRequest_Activity.this, 4));
            binding.maleButton.setOnClickListener(new UpdateRequestClickListener(this, 5));
            binding.femaleButton.setOnClickListener(new UpdateRequestClickListener(this, 6));

            binding.aPosButton.setOnClickListener(new UpdateRequestClickListener(this, 7));
            binding.aNegButton.setOnClickListener(new UpdateRequestClickListener(this, 8));
            binding.bPosButton.setOnClickListener(new UpdateRequestClickListener(this, 9));
            binding.bNegButton.setOnClickListener(new UpdateRequestClickListener(this, 10));
            binding.oPosButton.setOnClickListener(new UpdateRequestClickListener(this, 11));
            binding.oNegButton.setOnClickListener(new UpdateRequestClickListener(this, 12));
            binding.aBPosButton.setOnClickListener(new UpdateRequestClickListener(this, 2));
            binding.aBNegButton.setOnClickListener(new UpdateRequestClickListener(this, 3));

            binding.submitButton.setOnClickListener(new UpdateRequestClickListener(this, 0));
            binding.dueDateInput.setOnClickListener(new UpdateRequestClickListener(this, 13));
            binding.timeInput.setOnClickListener(new UpdateRequestClickListener(this, 14));

            // The request's current values fill the form; submit updates that request
            binding.nameInput.setText(pName);
            binding.hospitalInput.setText(location);
            binding.dueDateInput.setText(date);
            binding.timeInput.setText(time);
            binding.quantityInput.setText(unit);
            binding.relationInput.setText(relation);
            binding.phoneInput.setText(contact);
            // The request's group and gender buttons are clicked; an empty or unknown value selects none
            switch (bloodGroup) {
                case "A+": binding.aPosButton.performClick(); break;
                case "A-": binding.aNegButton.performClick(); break;
                case "B+": binding.bPosButton.performClick(); break;
                case "B-": binding.bNegButton.performClick(); break;
                case "O+": binding.oPosButton.performClick(); break;
                case "O-": binding.oNegButton.performClick(); break;
                case "AB+": binding.aBPosButton.performClick(); break;
                case "AB-": binding.aBNegButton.performClick(); break;
            }
            switch (gender) {
                case "Male": binding.maleButton.performClick(); break;
                case "Female": binding.femaleButton.performClick(); break;
            }
        }


    }

    public final void applyRedStyle(Button button) {
        // setBackgroundColor replaces the button's background drawable, unlike the tint used in
        // MakeRequest_Activity.
        button.setBackgroundColor(getResources().getColor(R.color.red));
        button.setTextColor(Color.WHITE);
    }

    public final void applyNeutralStyle(Button button) {
        button.setBackgroundColor(getResources().getColor(R.color.white));
        button.setTextColor(Color.BLACK);
    }

}

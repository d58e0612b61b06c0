/*
 * Edits an existing blood request. Eleven intent extras fill the form, and each button and date,
 * time, friend, family and submit view gets an UpdateRequestClickListener with a numeric code.
 * When a network is active it shows a loading bar and asks for the request states, which
 * UpdateRequestCallback handles. The form's blood group and gender are then selected by
 * programmatically clicking the matching buttons, so the listeners set the same state a user click
 * would. If any extra is missing, only a toast is shown: no listener is attached and the form
 * stays empty.
 */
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

public class UpdateRequest_Activity extends AppCompatActivity {


    public UpdateRequestBaseBinding binding;
    public String selectedBloodGroup = "";
    /**
     * Only gender gets an initial empty string; requestId and stateId stay null unless all eleven
     * extras are present.
     */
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
            // The activity stays open; no request is sent and no listener is attached in this
            // case.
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
            // This local gender shadows the field of the same name, and the field is not assigned
            // here.
            String gender = getIntent().getStringExtra("gender");
            String relation = getIntent().getStringExtra("relation");
            String contact = getIntent().getStringExtra("contact");

            boolean flag = true;
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm.getActiveNetworkInfo() == null) {
                MainActivity.perfConfig.displayToast("No Internet Connection");
                flag = false;
            }
            if (flag) {
                // The loading bar is shown before the asynchronous call returns;
                // UpdateRequestCallback gets this activity to handle the reply.
                MainActivity.perfConfig.LoadingBar(UpdateRequest_Activity.this, "Wait a moment please..");
                ApiService api = ApiClient.getInstance(getApplicationContext()).getApiService();
                api.getRequestStates().enqueue(new UpdateRequestCallback(this));
            }

            // These codes are not the same as on the create screen: friendText uses 1, submit 0,
            // the date and time texts 13 and 14, and the AB buttons 2 and 3.
            binding.friendText.setOnClickListener(new UpdateRequestClickListener(this, 1));
            binding.familyText.setOnClickListener(new UpdateRequestClickListener(UpdateRequest_Activity.this, 4));
            binding.maleButton.setOnClickListener(new UpdateRequestClickListener(this, 5));
            binding.femaleButton.setOnClickListener(new UpdateRequestClickListener(this, 6));

            binding.aPositiveButton.setOnClickListener(new UpdateRequestClickListener(this, 7));
            binding.aNegativeButton.setOnClickListener(new UpdateRequestClickListener(this, 8));
            binding.bPositiveButton.setOnClickListener(new UpdateRequestClickListener(this, 9));
            binding.bNegativeButton.setOnClickListener(new UpdateRequestClickListener(this, 10));
            binding.oPositiveButton.setOnClickListener(new UpdateRequestClickListener(this, 11));
            binding.oNegativeButton.setOnClickListener(new UpdateRequestClickListener(this, 12));
            binding.abPositiveButton.setOnClickListener(new UpdateRequestClickListener(this, 2));
            binding.abNegativeButton.setOnClickListener(new UpdateRequestClickListener(this, 3));

            binding.submitButton.setOnClickListener(new UpdateRequestClickListener(this, 0));
            binding.dateText.setOnClickListener(new UpdateRequestClickListener(this, 13));
            binding.timeText.setOnClickListener(new UpdateRequestClickListener(this, 14));

            // The request's current values fill the form; submit updates that request
            binding.patientNameEdit.setText(pName);
            binding.locationEdit.setText(location);
            binding.dateText.setText(date);
            binding.timeText.setText(time);
            binding.unitEdit.setText(unit);
            binding.relationEdit.setText(relation);
            binding.numberEdit.setText(contact);
            // The request's group and gender buttons are clicked; an empty or unknown value selects none
            switch (bloodGroup) {
                case "A+": binding.aPositiveButton.performClick(); break;
                case "A-": binding.aNegativeButton.performClick(); break;
                case "B+": binding.bPositiveButton.performClick(); break;
                case "B-": binding.bNegativeButton.performClick(); break;
                case "O+": binding.oPositiveButton.performClick(); break;
                case "O-": binding.oNegativeButton.performClick(); break;
                case "AB+": binding.abPositiveButton.performClick(); break;
                case "AB-": binding.abNegativeButton.performClick(); break;
            }
            // Only "Male" and "Female" are matched; any other gender value leaves both buttons
            // unclicked.
            switch (gender) {
                case "Male": binding.maleButton.performClick(); break;
                case "Female": binding.femaleButton.performClick(); break;
            }
        }


    }

    public final void applyRedStyle(Button button) {
        // setBackgroundColor replaces the button's background with a plain colour, whereas
        // MakeRequest_Activity changes only the tint.
        button.setBackgroundColor(getResources().getColor(R.color.red));
        button.setTextColor(Color.WHITE);
    }

    public final void applyNeutralStyle(Button button) {
        button.setBackgroundColor(getResources().getColor(R.color.white));
        button.setTextColor(Color.BLACK);
    }

}

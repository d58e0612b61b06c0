/*
 * Sets up the form for creating a blood request. It binds the layout and gives each gender, blood
 * group, date, time, friend, family and submit view a FormClickListener with its own numeric code.
 * The phone field goes through a DigitsInputFilter and an eleven-character limit. When a network
 * is active it shows a loading bar and asynchronously asks the API for the request states, and
 * ServerReplyCallback handles the reply. The listeners and the callback all receive this activity,
 * so the public fields and the two style methods are the state and button looks they share.
 */
package com.briveno.alrarel.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import callback.ServerReplyCallback;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.briveno.alrarel.R;

import api.ApiClient;
import api.ApiService;

import app.form.DateSetListener;
import app.form.DigitsInputFilter;
import app.form.FormClickListener;
import app.form.PhoneTextWatcher;

import app.binding.MakeRequestBaseBinding;

public class MakeRequest_Activity extends AppCompatActivity {


    /**
     * Set once in onCreate; the listeners and the callback reach the form's views through this
     * public field.
     */
    public MakeRequestBaseBinding binding;

    public static final int defaultValue = 0;
    /**
     * One filter instance, built with defaultValue 0, is shared for the activity's lifetime and
     * applied to numberEdit in onCreate.
     */
    public final DigitsInputFilter inputFilter = new DigitsInputFilter(defaultValue);

    public DateSetListener dateSetListener;
    /**
     * Starts empty and is not written again in this class; it is public so that code holding this
     * activity can record the choice.
     */
    public String selectedBloodGroup = "";
    public String gender = "";
    public View rootView;

    /**
     * Defaults to false; like the other public fields, it is not changed anywhere in this class.
     */
    public boolean bloodGroupChosen;

    /**
     * init views
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_make_request_);
        setContentView(binding.getRoot());
        // rootView is the same object that was just made the content view.
        rootView = binding.getRoot();

        // Needed so that LiveData used in the binding expressions updates the views while this
        // activity is active.
        binding.setLifecycleOwner(this);

        binding.maleButton.setOnClickListener(new FormClickListener(this, 5));
        binding.femaleButton.setOnClickListener(new FormClickListener(this, 6));

        // The blood group buttons get codes 7 to 14 in the order A+, A-, B+, B-, O+, O-, AB+, AB-.
        // UpdateRequest_Activity uses different numbers for the same buttons, so codes cannot be
        // copied between the two screens.
        binding.bloodGroupView.bNegativeButton.setOnClickListener(new FormClickListener(this, 10));
        binding.bloodGroupView.aPositiveButton.setOnClickListener(new FormClickListener(this, 7));
        binding.bloodGroupView.aNegativeButton.setOnClickListener(new FormClickListener(this, 8));
        binding.bloodGroupView.bPositiveButton.setOnClickListener(new FormClickListener(this, 9));
        binding.bloodGroupView.oPositiveButton.setOnClickListener(new FormClickListener(this, 11));
        binding.bloodGroupView.oNegativeButton.setOnClickListener(new FormClickListener(this, 12));
        binding.bloodGroupView.abPositiveButton.setOnClickListener(new FormClickListener(this, 13));
        binding.bloodGroupView.abNegativeButton.setOnClickListener(new FormClickListener(this, 14));


        // getActiveNetworkInfo returns null when no network is active; in that case only a toast
        // is shown and the states request is never sent.
        boolean flag = true;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null) {
            MainActivity.perfConfig.displayToast("No Internet Connection");
            flag = false;
        }
        if (flag) {
            // enqueue returns at once and the reply arrives later on ServerReplyCallback (code 2),
            // so the loading bar is shown before the call rather than around it.
            MainActivity.perfConfig.LoadingBar(MakeRequest_Activity.this, "Wait a moment please..");
            ApiService api = ApiClient.getInstance(getApplicationContext()).getApiService();
            api.getRequestStates().enqueue(new ServerReplyCallback(2, this));
        }

        binding.dateText.setOnClickListener(new FormClickListener(this, 0));

        //============================= Date Pickers==================================
        dateSetListener = new DateSetListener(this, 1);
        binding.timeText.setOnClickListener(new FormClickListener(this, 1));
        binding.submitButton.setOnClickListener(new FormClickListener(this, 2));
        binding.friendText.setOnClickListener(new FormClickListener(this, 3));
        binding.familyText.setOnClickListener(new FormClickListener(this, 4));
        //==============================================================================
        binding.numberEdit.addTextChangedListener(new PhoneTextWatcher(this, 0));
        // setFilters replaces any filters already on the field. Each edit passes through
        // inputFilter and then the length limit, so typing or pasting past 11 characters is cut to
        // 11.
        binding.numberEdit.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(11)});

    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    /**
     * Gives the button a red tint with white text; applyNeutralStyle reverses it with a white tint
     * and black text.
     */
    public final void applyRedStyle(Button button) {
        button.setBackgroundTintList(AppCompatResources.getColorStateList(getApplicationContext(), R.color.red));
        button.setTextColor(Color.WHITE);
    }

    public final void applyNeutralStyle(Button button) {
        button.setBackgroundTintList(AppCompatResources.getColorStateList(getApplicationContext(), R.color.white));
        button.setTextColor(Color.BLACK);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is silent; any other code, or a cancelled result,
        // shows the toast.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Nothing to do for a successful result
        } else {
            MainActivity.perfConfig.displayToast("onActivityResult Else");
        }
    }
}

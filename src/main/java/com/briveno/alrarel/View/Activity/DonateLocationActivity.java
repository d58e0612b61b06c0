/*
 * Presents a two-column zone grid and a state spinner tied to a ProfileViewModel. If a network is
 * present, it shows a loading bar and requests the sign-up states, passing the reply to
 * DonateCallback with this activity. An intent that holds the "ComingFrom" extra switches the
 * screen to show a next button, hide the back image, and attach a ButtonClickListener that
 * receives the root view.
 */
package com.briveno.alrarel.View.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.briveno.alrarel.R;

import api.ApiClient;
import api.ApiService;

import app.form.ButtonClickListener;
import app.form.DonateCallback;
import app.form.SpinnerSelectionListener;

import adapter.ItemAdapter;

import app.binding.AbstractZoneBinding;

import viewmodel.ProfileViewModel;

public class DonateLocationActivity extends AppCompatActivity {

    public AbstractZoneBinding binding;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_donate_location);

        // Binding ViewModel with ProfileViewModel
        ProfileViewModel profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        // Set on every onCreate so the view model, which survives recreation, refers to the
        // current activity.
        profileViewModel.activity = DonateLocationActivity.this;
        binding.setViewModel(profileViewModel);
        binding.setLifecycleOwner(this);

        // binding recycler view layout manager and adapter for
        // create dynamic list view
        setContentView(binding.getRoot());
        View rootView = binding.getRoot();

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.zoneList.setLayoutManager(manager);
        binding.zoneList.setHasFixedSize(true);

        ItemAdapter adapter = new ItemAdapter(null, this);
        binding.zoneList.setAdapter(adapter);

        // check if there is a connection
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A non-null active network record is all that counts as connected here; reachability of
        // the server is not checked.
        boolean isConnected = activeNetworkInfo != null;
        if (!isConnected){
            IntroActivity.perfConfig.displayToast("No Internet Connection");
        }

        if (isConnected) {
            // Uses the static PerfConfig from IntroActivity, so IntroActivity must have been
            // created earlier in this process.
            IntroActivity.perfConfig.LoadingBar(DonateLocationActivity.this,"Please wait a moment...");
            ApiService apiService = ApiClient.getInstance(getApplicationContext()).getApiService();
            apiService.getSignUpStates().enqueue(new DonateCallback(DonateLocationActivity.this, 1));
        }

        // Only the key's presence is checked; its value is ignored. Without it, the next button
        // keeps its layout visibility and gets no click listener here.
        if (getIntent().hasExtra("ComingFrom")){
            binding.nextButton.setVisibility(View.VISIBLE);
            binding.backImage.setVisibility(View.GONE);
            binding.nextButton.setOnClickListener(new ButtonClickListener(this,rootView, 0));
        }

        binding.stateSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(1, DonateLocationActivity.this));
    }

}

/*
 * Builds the profile-completion form: a two-column zone grid, a state spinner, two date listeners
 * and a next button, all tied to a shared IntroViewModel. When a network is present it requests
 * the sign-up states and hands the reply to CompleteProfileCallback with this activity. The
 * formChoice and registerReply LiveData are created if absent and then observed. The public
 * listener fields let other code open date pickers against the same model.
 */
package com.briveno.alrarel.View.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.briveno.alrarel.R;

import adapter.ItemAdapter;

import api.ApiClient;
import api.ApiService;

import app.form.CompleteProfileCallback;
import app.form.DatePickerListener;
import app.form.DonationDateObserver;
import app.form.MultiClickListener;
import app.form.ProfileObserver;
import app.form.SpinnerSelectionListener;

import app.binding.CompleteProfileBaseBinding;

import viewmodel.IntroViewModel;

public class CompleteProfileActivity extends AppCompatActivity {

    public CompleteProfileBaseBinding binding;
    public View rootView;
    public static final int DEFAULT_VALUE = 0;
    public DatePickerListener birthDateListener, lastDonateDateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_complete_profile);

        // binding viewModel with IntroViewModel
        IntroViewModel introViewModel = ViewModelProviders.of(this).get(IntroViewModel.class);
        introViewModel.activity = CompleteProfileActivity.this;
        binding.setViewModel(introViewModel);
        binding.setLifecycleOwner(this);

        setContentView(binding.getRoot());
        rootView = binding.getRoot();

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.zoneList.setLayoutManager(manager);
        binding.zoneList.setHasFixedSize(true);

        // Created with null data before the states request below runs.
        ItemAdapter adapter = new ItemAdapter(null, this);
        binding.zoneList.setAdapter(adapter);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Only the presence of an active network record counts as connected; whether that network
        // reaches the server is not checked, so the request can still fail.
        boolean isConnected = activeNetworkInfo != null;
        if (!isConnected){
            // Relies on the static PerfConfig that IntroActivity.onCreate assigns, so
            // IntroActivity must have been created earlier in this process.
            IntroActivity.perfConfig.displayToast("No Internet Connection");
        }

        if (isConnected) {
            ApiService apiService = ApiClient.getInstance(getApplicationContext()).getApiService();
            apiService.getSignUpStates().enqueue(new CompleteProfileCallback(CompleteProfileActivity.this, 1));
        }

        if (introViewModel.formChoice == null) {
            introViewModel.formChoice = new MutableLiveData<>();
        }
        // Both LiveData fields are created only when missing, because the retained view model may
        // already hold them; a new observer receives the latest stored value straight away.
        introViewModel.formChoice.observe(this, new DonationDateObserver(CompleteProfileActivity.this, introViewModel));
        if (introViewModel.registerReply == null) {
            introViewModel.registerReply = new MutableLiveData<>();
        }
        introViewModel.registerReply.observe(this, new ProfileObserver(0, CompleteProfileActivity.this));

        // birthDate has no null check like the fields above, so it must already exist on the
        // view model.
        introViewModel.birthDate.setValue("Select Date of Birth");
        // The two listeners share one model and differ only in the index passed: 0 for the field
        // named for the birth date and 1 for the one named for the last donation date.
        birthDateListener = new DatePickerListener(introViewModel, 0);
        lastDonateDateListener = new DatePickerListener(introViewModel, 1);

        binding.stateSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(0, CompleteProfileActivity.this));
        binding.nextButton.setOnClickListener(new MultiClickListener(0, CompleteProfileActivity.this));

    }

}

/*
 * Searches for donors, using a blood group and location passed as intent extras. Missing or empty
 * extras show a toast and end onCreate through the default back handling. With an active network,
 * it sends the blood group, location and user id to searchDonors. DonorSearchCallback receives the
 * reply together with this activity and the MainViewModel bound to the layout, whose RecyclerView
 * was set up first.
 */
package com.briveno.alrarel.View.Activity;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.briveno.alrarel.R;
import callback.DonorSearchCallback;

import api.ApiClient;
import api.ApiService;

import app.binding.DonorListBinding;

import viewmodel.MainViewModel;

/**
 * SearchBloodActivity that searches donors
 *
 *
 * It fetches and displays donors for the blood group and location
 * provided through the intent data.
 */
public class SearchBloodActivity extends AppCompatActivity {

    public DonorListBinding binding;
    /**
     * Filled from the intent in onCreate. locationText is checked for emptiness but is not sent
     * with the search.
     */
    public String bloodGroup = "", location = "", locationText = "";
    public View rootView;

    /**
     * Reads the search parameters and requests the matching donors
     *
     * @param savedInstanceState saved state of the activity
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_blood);

        MainViewModel mViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        mViewModel.activity = this;
        binding.setViewModel(mViewModel);
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());
        rootView = binding.getRoot();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.DonorListRecyclerView.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells the RecyclerView that adapter changes do not change its own size,
        // which lets it skip some layout passes.
        binding.DonorListRecyclerView.setHasFixedSize(true);

        // All three extras must be present and non-empty. In each failing case onCreate returns,
        // so no request is sent.
        if (getIntent().hasExtra("bloodGroup") && getIntent().hasExtra("location") && getIntent().hasExtra("locationTxt")) {
            bloodGroup = getIntent().getStringExtra("bloodGroup");
            location = getIntent().getStringExtra("location");
            locationText = getIntent().getStringExtra("locationTxt");

            if (bloodGroup.isEmpty() || location.isEmpty() || locationText.isEmpty()) {
                MainActivity.perfConfig.displayToast("SomeThing Going Wrong!!");
                // super.onBackPressed runs the platform's default back handling directly, not the
                // override below; the return stops the rest of onCreate.
                super.onBackPressed();
                return;
            }
        } else {
            MainActivity.perfConfig.displayToast("SomeThing Wrong!!");
            super.onBackPressed();
            return;
        }

        boolean flag = true;
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null) {
            // Unlike the other screens, this one reports no network with a snackbar on the root
            // view.
            MainActivity.perfConfig.displaySnackBar(rootView, "No Internet Connection");
            flag = false;
        }
        if (flag) {
            try {
                ApiService api = ApiClient.getInstance(getApplicationContext()).getApiService();
                // The search sends location, not locationText.
                api.searchDonors(bloodGroup, location, MainActivity.perfConfig.readUserId())
                        .enqueue(new DonorSearchCallback(3, this, mViewModel));

            } catch (Exception e) {
                // Catches exceptions thrown while getting the client or enqueueing, not failures
                // of the request itself, which arrive on the callback.
                MainActivity.perfConfig.displayToast("Something Going Wrong!! \n" + e.getMessage());
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onBackPressed() {
        // finish is called after the default back handling, so the activity is also finished
        // whenever the default handling does not finish it.
        super.onBackPressed();
        finish();
    }


}

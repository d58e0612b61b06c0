/*
 * Shows the user's referral code through ProfileViewModel bound to the layout. It uses the code
 * stored in perfConfig when there is one; otherwise it calls the view model's onMenuItemClick(10).
 * The submit button gets a MultiClickListener with code 3.
 */
package com.briveno.alrarel.View.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.briveno.alrarel.R;

import app.form.MultiClickListener;

import app.binding.ReferCodeBindingBase;

import viewmodel.ProfileViewModel;

public class ReferCodeActivity extends AppCompatActivity {

    public ReferCodeBindingBase binding;

    public View rootView;

    /**
     * init views
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(
                this, R.layout.activity_refer_code);

        ProfileViewModel mViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        mViewModel.activity = this;
        binding.setViewModel(mViewModel);
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());
        // The view model and this activity both keep the same root view.
        mViewModel.view = rootView = binding.getRoot();

        // A non-empty stored code goes straight into the view model; an empty one falls through to
        // onMenuItemClick(10) instead.
        if (!(MainActivity.perfConfig.readReferralCode()).isEmpty()) {
            String referralCode = MainActivity.perfConfig.readReferralCode();
            mViewModel.referralCode.setValue(referralCode);
        } else {
            mViewModel.onMenuItemClick(10);
        }

        binding.submitButton.setOnClickListener(new MultiClickListener(3, this));

    }


}

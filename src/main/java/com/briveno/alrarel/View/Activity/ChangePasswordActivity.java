/*
 * Hosts the password-change form, binding it to an IntroViewModel and observing the model's
 * statusMessage with an ActivityObserver that receives this activity and the model.
 */
package com.briveno.alrarel.View.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.briveno.alrarel.R;

import app.binding.ChangePasswordBaseBinding;

import app.form.ActivityObserver;

import viewmodel.IntroViewModel;

public class ChangePasswordActivity extends AppCompatActivity {

    // this activity is use to update user password

    public ChangePasswordBaseBinding binding;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);

        // binding viewModel with IntroViewModel
        IntroViewModel introViewModel = ViewModelProviders.of(this).get(IntroViewModel.class);
        // Stored on the model so its handlers can reach the live activity; it is reassigned after
        // each recreation.
        introViewModel.activity = ChangePasswordActivity.this;
        binding.setViewModel(introViewModel);
        binding.setLifecycleOwner(this);

        setContentView(binding.getRoot());

        // The view model outlives recreation, so statusMessage may already exist; it is created
        // only when missing, so observe never runs on null.
        if (introViewModel.statusMessage == null) {
            introViewModel.statusMessage = new MutableLiveData<>();
        }
        introViewModel.statusMessage.observe(this, new ActivityObserver(this, introViewModel, 0));

    }
}

/*
 * Shows the activity_kyc_nid layout through data binding and keeps the binding in a public field,
 * with no listeners, extras or other state.
 */
package com.briveno.alrarel.View.Activity.KYC;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.briveno.alrarel.R;

import app.binding.ViewBindingBase;

public class kycNidActivity extends AppCompatActivity {
    public ViewBindingBase binding;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_kyc_nid);
        View view = binding.getRoot();
        setContentView(view);
        binding.getRoot();
        // Ties any LiveData bound in the layout to this activity's lifecycle.
        binding.setLifecycleOwner(this);

    }
}

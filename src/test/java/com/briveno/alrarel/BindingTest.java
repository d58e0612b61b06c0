package com.briveno.alrarel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briveno.alrarel.View.Activity.KYC.kycNidActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.PageHeaderBinding;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /** setContentView gives the layout's binding; every binding layout inflates and binds with no view model. */
    @Test
    public void bindingLayoutsInflateIntoTheirBindings() {
        kycNidActivity activity = Robolectric.buildActivity(kycNidActivity.class).setup().get();
        assertTrue(activity.binding instanceof PageHeaderBinding);
        LayoutInflater inflater = activity.getLayoutInflater();
        for (int i = 0; i < DataBinderMapperImpl.layoutIdLookup.size(); i++) {
            int layout = DataBinderMapperImpl.layoutIdLookup.keyAt(i);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            assertNotNull(activity.getResources().getResourceEntryName(layout), binding);
            binding.executePendingBindings();
        }
    }
}

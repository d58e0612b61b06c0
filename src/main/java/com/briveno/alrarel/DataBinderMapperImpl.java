/*
 * Maps layout resource ids to data-binding classes for seventeen layouts. getDataBinder turns a
 * resource id into a local number from 1 to 17 through layoutIdLookup, then checks the root view's
 * tag against the expected "layout/<name>_0" string before constructing the matching binding. An
 * unknown layout yields null, a wrong tag throws IllegalArgumentException and a missing tag throws
 * RuntimeException. collectDependencies adds the library's base-adapter mapper, and the BR-id and
 * tag lookups are delegated to the BrIdLookup and LayoutBindingIds tables.
 */
package com.briveno.alrarel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lookup.BrIdLookup;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityReferCodeBinding;
import app.binding.AboutUsBinding;
import app.binding.ResetPasswordBinding;
import app.binding.ChangePasswordBindingImpl;
import app.binding.DonationHistoryBinding;
import app.binding.EditProfileBinding;
import app.binding.FindDonorBinding;
import app.binding.LoginBinding;
import app.binding.MakeRequestBinding;
import app.binding.UpdateRequestBinding;
import app.binding.NotificationBinding;
import app.binding.PageHeaderBinding;
import app.binding.ProfileFragmentBinding;
import app.binding.SearchBinding;
import app.binding.SearchDonorBinding;
import app.binding.SignUpBinding;
import app.binding.CompleteProfileBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the local numbers the switch in getDataBinder
     * dispatches on; SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not
     * handled here.
     */
    public static final SparseIntArray layoutIdLookup;

    static {
        // The initial capacity equals the number of entries put below.
        layoutIdLookup = new SparseIntArray(17);
        layoutIdLookup.put(R.layout.activity_about, 1);
        layoutIdLookup.put(R.layout.activity_change_password, 2);
        layoutIdLookup.put(R.layout.activity_complete_profile, 3);
        layoutIdLookup.put(R.layout.activity_donate_location, 4);
        layoutIdLookup.put(R.layout.activity_kyc_nid, 5);
        layoutIdLookup.put(R.layout.activity_login, 6);
        layoutIdLookup.put(R.layout.activity_make_history, 7);
        layoutIdLookup.put(R.layout.activity_make_request_, 8);
        layoutIdLookup.put(R.layout.activity_notification, 9);
        layoutIdLookup.put(R.layout.activity_profile, 10);
        layoutIdLookup.put(R.layout.activity_refer_code, 11);
        layoutIdLookup.put(R.layout.activity_reset_password, 12);
        layoutIdLookup.put(R.layout.activity_search_blood, 13);
        layoutIdLookup.put(R.layout.activity_sign_up, 14);
        layoutIdLookup.put(R.layout.activity_update_request, 15);
        layoutIdLookup.put(R.layout.fragment_find_donors, 16);
        layoutIdLookup.put(R.layout.fragment_profile, 17);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // For example, R.layout.activity_login maps to 6, while any layout id never put here comes
        // back as 0.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        // Covers unknown layouts, which map to 0, before the tag is read.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A null tag skips the switch and reaches the RuntimeException at the end of the method.
        if (tag != null) {
            // Binding class names do not always follow the layout name: activity_donate_location
            // builds SearchBinding, activity_kyc_nid builds PageHeaderBinding and activity_profile
            // builds EditProfileBinding. Renaming a layout therefore means editing the table
            // entry, the expected tag string and the constructor together.
            switch (localizedLayoutId) {
                case 1:
                    // Calling equals on the literal compares against a tag of any type; a tag that
                    // is not this exact string, including a non-String object, falls through to
                    // the exception.
                    if ("layout/activity_about_0".equals(tag)) {
                        return new AboutUsBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_change_password_0".equals(tag)) {
                        return new ChangePasswordBindingImpl(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_complete_profile_0".equals(tag)) {
                        return new CompleteProfileBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_complete_profile is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_donate_location_0".equals(tag)) {
                        return new SearchBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_donate_location is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_kyc_nid_0".equals(tag)) {
                        return new PageHeaderBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_kyc_nid is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_make_history_0".equals(tag)) {
                        return new DonationHistoryBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_make_history is invalid. Received: " + tag);
                case 8:
                    // The layout name itself ends in an underscore, so appending "_0" yields a
                    // double underscore in the expected tag.
                    if ("layout/activity_make_request__0".equals(tag)) {
                        return new MakeRequestBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_make_request_ is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_notification_0".equals(tag)) {
                        return new NotificationBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
                case 10:
                    if ("layout/activity_profile_0".equals(tag)) {
                        return new EditProfileBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
                case 11:
                    if ("layout/activity_refer_code_0".equals(tag)) {
                        return new ActivityReferCodeBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_refer_code is invalid. Received: " + tag);
                case 12:
                    if ("layout/activity_reset_password_0".equals(tag)) {
                        return new ResetPasswordBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
                case 13:
                    if ("layout/activity_search_blood_0".equals(tag)) {
                        return new SearchDonorBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_blood is invalid. Received: " + tag);
                case 14:
                    if ("layout/activity_sign_up_0".equals(tag)) {
                        return new SignUpBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
                case 15:
                    if ("layout/activity_update_request_0".equals(tag)) {
                        return new UpdateRequestBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for activity_update_request is invalid. Received: " + tag);
                case 16:
                    if ("layout/fragment_find_donors_0".equals(tag)) {
                        return new FindDonorBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_find_donors is invalid. Received: " + tag);
                case 17:
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new ProfileFragmentBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                // Not reached while every value put in layoutIdLookup has a case; a layout added
                // to the table without a case here silently gets a null binding.
                default:
                    return null;
            }
        }
        // Reached only when the view carries no tag.
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // No layout here builds a binding from several root views, so this only checks that the
        // first view of a known layout is tagged and then returns null.
        if (views != null && views.length != 0 && layoutIdLookup.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        // Holds a single dependency mapper, hence the capacity of 1.
        ArrayList arrayList = new ArrayList(1);
        // Fully qualified because the library mapper shares this class's simple name.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int id) {
        // BR field ids are resolved to their names from the shared BrIdLookup table.
        return BrIdLookup.brIds.get(id);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer num;
        // A null tag and a tag absent from the table both return 0, the same not-found value
        // getDataBinder treats as an unknown layout.
        if (tag == null || (num = lookup.LayoutBindingIds.layoutIds.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }
}

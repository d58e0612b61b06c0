/*
 * Binds the find-donor screen. The constructor maps the layout's views into a 22-slot array, hands
 * most of them to HomeBinding, keeps three for itself and calls invalidateAll to schedule the
 * first full bind. A MainViewModel change, a LiveData change routed through onFieldChange, or
 * invalidateAll sets bits in dirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears those bits, rereads only the LiveData whose masks match, and applies visibility, text and
 * progress. Taps on the two layouts reach onClick through ClickListener ids 1 and 2, which start
 * an activity from the view model's activity.
 */
package app.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;

import callback.ClickHandler;
import callback.ClickListener;
import app.alrarel.handlers.TaggedWrapper;
import viewmodel.MainViewModel;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.DonateLocationActivity;
import com.briveno.alrarel.View.Activity.ProfileActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.smarteist.autoimageslider.SliderView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Binds the find-donor screen to MainViewModel. Dirty bits: 1 profileIncomplete, 2 profileCompletionText, 4
 * profileCompletionCount, 8 locationAddedCount, 16 the view model itself, 32 a full rebind. Each LiveData bit is 1
 * shifted by its registration index, which is also its localFieldId in onFieldChange.
 */
public final class FindDonorBinding extends HomeBinding implements ClickHandler {
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 0 to 6 are absent here and
     * are views the layout tagged for binding.
     */
    public static final SparseIntArray idIndexMap;
    /**
     * Calls back into onClick with id 2.
     */
    public final ClickListener donateLocationListener;
    public final RelativeLayout donateLocationLayout;
    /**
     * Guarded by synchronized(this) wherever it is read or written, because LiveData callbacks and
     * setViewModel can set bits while executeBindings clears them.
     */
    public long dirtyFlags;
    public final TextView locationText;
    /**
     * Calls back into onClick with id 1.
     */
    public final ClickListener profileListener;
    public final RelativeLayout profileLayout;

    static {
        SparseIntArray indexMap = new SparseIntArray();
        idIndexMap = indexMap;
        indexMap.put(R.id.notificationLayout, 7);
        idIndexMap.put(R.id.blood_group_view, 8);
        idIndexMap.put(R.id.findDonorShimmer, 9);
        idIndexMap.put(R.id.nestedScrollViewFindDonor, 10);
        idIndexMap.put(R.id.logoHome, 11);
        idIndexMap.put(R.id.textFindDonor, 12);
        idIndexMap.put(R.id.imageSlider, 13);
        idIndexMap.put(R.id.profileCompleteIconFindDonor, 14);
        idIndexMap.put(R.id.goToProfileBtnFindDonor, 15);
        idIndexMap.put(R.id.locationAddedIconFindDonor, 16);
        idIndexMap.put(R.id.goToLocationBtnFindDonor, 17);
        idIndexMap.put(R.id.locationSearchSpinner, 18);
        idIndexMap.put(R.id.locationSpinner, 19);
        idIndexMap.put(R.id.zoneSpinnerFindDonor, 20);
        idIndexMap.put(R.id.bloodSearchBtn, 21);
    }

    public FindDonorBinding(View view, DataBindingComponent bindingComponent) {
        // 22 is the array size, covering slots 0 to 21 used by the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, idIndexMap));
    }

    private FindDonorBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Included layouts come through the helper methods, and either may be null. objects[5] is
        // the progress bar, which is why its tag is cleared below.
        super(bindingComponent, view, bindBloodGroupView(objects[8]), (Button) objects[21],
                (ShimmerFrameLayout) objects[9], (SliderView) objects[13], (SearchableSpinner) objects[19],
                (NestedScrollView) objects[10], bindNotificationLayout(objects[7]), (ProgressBar) objects[5],
                (SearchableSpinner) objects[20]);
        // All bits are set until invalidateAll, called at the end, overwrites this with 32.
        this.dirtyFlags = -1;
        ((RelativeLayout) objects[0]).setTag(null);
        ((LinearLayout) objects[1]).setTag(null);
        ((RelativeLayout) objects[2]).setTag(null);
        RelativeLayout profileLayout = (RelativeLayout) objects[3];
        this.profileLayout = profileLayout;
        profileLayout.setTag(null);
        TextView locationText = (TextView) objects[4];
        this.locationText = locationText;
        locationText.setTag(null);
        RelativeLayout donateLocationLayout = (RelativeLayout) objects[6];
        this.donateLocationLayout = donateLocationLayout;
        donateLocationLayout.setTag(null);
        this.progressBar.setTag(null);
        // Attaches this binding to the root view so that binding lookups on the view return it.
        this.setRootTag(view);
        this.profileListener = new ClickListener(this, 1);
        this.donateLocationListener = new ClickListener(this, 2);
        // Sets the full-rebind bit and schedules executeBindings, so listeners and all values get
        // bound on the first pass.
        this.invalidateAll();
    }

    // Binds the included blood group layout when it is present.
    private static BloodGroupViewBinding bindBloodGroupView(Object view) {
        // Returns null when the include slot was not mapped.
        return view != null ? BloodGroupViewBinding.bind((View) view) : null;
    }

    // Wraps the included notification layout; its badge text view is required.
    private static TaggedWrapper bindNotificationLayout(Object view) {
        // A missing include yields null rather than an error. Only a present include with no badge
        // child throws.
        if (view == null) {
            return null;
        }
        View notificationView = (View) view;
        TextView badgeText = (TextView) ViewBindings.findChildViewById(notificationView, R.id.notification_badge_txt);
        if (badgeText == null) {
            String resourceName = notificationView.getResources().getResourceName(R.id.notification_badge_txt);
            // The message names the missing view's resource, as in "Missing required view with ID:
            // " followed by that name.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FrameLayout frameLayout = (FrameLayout) notificationView;
        // The frame layout is passed both as the first and as the last argument.
        return new TaggedWrapper(frameLayout, badgeText, 4, frameLayout);
    }

    @Override
    public final void onClick(int sourceId) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                MainViewModel vm = this.viewModel;
                if (vm != null) {
                    vm.activity.startActivity(new Intent(vm.activity, DonateLocationActivity.class));
                }
            }
        } else {
            MainViewModel vm = this.viewModel;
            if (vm != null) {
                vm.activity.startActivity(new Intent(vm.activity, ProfileActivity.class));
            }
        }
    }

    @Override
    public final void setViewModel(MainViewModel viewModel) {
        // Stored before the lock is taken. The bit set inside the lock makes the next
        // executeBindings reread every LiveData from this model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        // 2 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public final boolean onDonateVisibilityChanged(int localFieldId) {
        // Registration 3 (locationAddedCount). Only fieldId 0, a change of the whole value, sets bit 8.
        // Returning true asks for a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        // Any other fieldId is ignored and returns false, so it causes no rebind.
        return false;
    }

    public final boolean onProgressChanged(int localFieldId) {
        // Registration 2 (profileCompletionCount) maps to bit 4.
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        // Nonzero fieldIds are ignored without a rebind.
        return false;
    }

    public final boolean onLocationTextChanged(int localFieldId) {
        // Registration 1 (profileCompletionText) maps to bit 2. This is the value shown in locationText.
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        // Nonzero fieldIds are ignored without a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        String locationData;
        int updateProgress;
        int donateVisibility;
        int uploadVisibility;
        synchronized (this) {
            // Snapshot and clear under the lock. A change arriving mid-bind sets a fresh bit and
            // triggers another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainViewModel vm = this.viewModel;
        // 63 covers all six bits. Each block's mask is its own bit plus 16 and 32, for example 49
        // = 32 | 16 | 1. A new view model or a full rebind therefore refreshes every value. A lone
        // profileIncomplete change (flags 1) refreshes only the profile layout's visibility.
        if ((flags & 63) != 0) {
            if ((flags & 49) != 0) {
                LiveData signUp = vm != null ? vm.profileIncomplete : null;
                // Points observer slot 0 at the current model's LiveData, so its later changes
                // arrive as localFieldId 0. A null model passes null.
                this.updateLiveDataRegistration(0, signUp);

                // safeUnbox turns null into 0, so a missing model or value hides the layout. For
                // example, a value of 1 gives VISIBLE, while 0 or 2 gives GONE.
                boolean uploadVisible = ViewDataBinding.safeUnbox(signUp != null ? (Integer) signUp.getValue() : null) == 1;

                if ((flags & 49) != 0) {
                    if (uploadVisible) {
                        flags |= 512;
                    } else {
                        flags |= 256;
                    }
                }

                uploadVisibility = uploadVisible ? View.VISIBLE : View.GONE;
            } else {
                // Only a placeholder. The apply step uses the same mask 49, so this 0 never
                // reaches setVisibility.
                uploadVisibility = 0;
            }

            if ((flags & 50) != 0) {
                LiveData location = vm != null ? vm.profileCompletionText : null;
                this.updateLiveDataRegistration(1, location);

                // With no model or no value this stays null, and setText then receives null.
                locationData = location != null ? (String) location.getValue() : null;
            } else {
                locationData = null;
            }

            if ((flags & 52) != 0) {
                LiveData progress = vm != null ? vm.profileCompletionCount : null;
                this.updateLiveDataRegistration(2, progress);

                // A null value unboxes to 0, so the progress bar shows 0.
                updateProgress = ViewDataBinding.safeUnbox(progress != null ? (Integer) progress.getValue() : null);
            } else {
                updateProgress = 0;
            }

            if ((flags & 56) != 0) {
                LiveData donate = vm != null ? vm.locationAddedCount : null;
                this.updateLiveDataRegistration(3, donate);

                // Same rule as the profile layout: only a value of exactly 1 shows the donate
                // layout.
                boolean donateVisible = ViewDataBinding.safeUnbox(donate != null ? (Integer) donate.getValue() : null) == 1;

                if ((flags & 56) != 0) {
                    if (donateVisible) {
                        flags |= 128L;
                    } else {
                        flags |= 64L;
                    }
                }
                donateVisibility = donateVisible ? View.VISIBLE : View.GONE;
            } else {
                donateVisibility = 0;
            }
        } else {
            // None of these defaults are applied, because every apply step below is masked by a
            // bit that is clear here.
            locationData = null;
            donateVisibility = 0;
            updateProgress = 0;
            uploadVisibility = 0;
        }

        // Runs only on a full rebind. Setting a view model alone (bit 16) leaves the listeners
        // already attached on the first pass in place.
        if ((flags & 32) != 0) {
            this.profileLayout.setOnClickListener(this.profileListener);
            this.donateLocationLayout.setOnClickListener(this.donateLocationListener);
        }

        // Applying happens after every value is computed. For example, flags 4 from a progress
        // change pass only the 52 mask, so only setProgress runs.
        if ((flags & 49) != 0) {
            this.profileLayout.setVisibility(uploadVisibility);
        }
        if ((flags & 50) != 0) {
            TextViewBindingAdapter.setText(this.locationText, locationData);
        }
        if ((flags & 56) != 0) {
            this.donateLocationLayout.setVisibility(donateVisibility);
        }
        if ((flags & 52) != 0) {
            this.progressBar.setProgress(updateProgress);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, but this loses nothing, because bit 32 is in every mask
            // and refreshes all values.
            this.dirtyFlags = 32;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Registration 0 (profileIncomplete) sets bit 1. The other indices go to the handlers
                // above.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return onLocationTextChanged(fieldId);
            case 2:
                return onProgressChanged(fieldId);
            case 3:
                return onDonateVisibilityChanged(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                setViewModel((MainViewModel) variable);
                return true;
        }
        return false;
    }
}

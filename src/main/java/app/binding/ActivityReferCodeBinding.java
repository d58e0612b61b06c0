/*
 * Keeps the refer-code screen's views in step with a ProfileViewModel through dirty bits.
 * setViewModel and invalidateAll set bits and ask for a rebind. executeBindings takes and clears
 * the bits under the lock, refreshes the own-code text when any bit is set, and attaches the three
 * click listeners only on a full rebind. A change to the observed referralCode LiveData arrives
 * through onFieldChange and sets only the text bit. Clicks come back through onClick with source
 * ids 1 to 3 and are dropped while no view model is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import callback.ClickListener;
import com.briveno.alrarel.R;
import viewmodel.ProfileViewModel;

/**
 * Binds the refer-code layout: the own code (referralCode, registration 0) with copy and share, and
 * the back click. Bit 1 is referralCode, bit 2 the view model, bit 4 a full rebind.
 */
public final class ActivityReferCodeBinding extends ReferCodeBindingBase implements ClickHandler {
    /**
     * Maps views that have no binding tag to slots in the bindings array. Slots 5 and 6 become the
     * code input and the submit button passed to the base class.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 0 to 4 come from binding tags.
        viewIdMap.put(R.id.referCodeTxt, 5);
        viewIdMap.put(R.id.submitReferCode, 6);
    }

    public final TextView ownCodeText;
    public final View copyButton;
    public final View shareButton;
    public final ClickListener backClickListener;
    public final ClickListener copyClickListener;
    public final ClickListener shareClickListener;
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll at once sets it to 4.
     */
    public long dirtyFlags = -1;

    public ActivityReferCodeBinding(View root, DataBindingComponent bindingComponent) {
        // 7 is the size of the bindings array: slots 0 to 4 from tags, plus the two ids mapped
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ActivityReferCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (EditText) bindings[5], (Button) bindings[6]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.backImage.setTag(null);
        this.ownCodeText = (TextView) bindings[2];
        this.ownCodeText.setTag(null);
        this.copyButton = (View) bindings[3];
        this.copyButton.setTag(null);
        this.shareButton = (View) bindings[4];
        this.shareButton.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that onClick checks: 1 for back, 2 for copy, 3 for
        // share.
        this.backClickListener = new ClickListener(this, 1);
        this.copyClickListener = new ClickListener(this, 2);
        this.shareClickListener = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        ProfileViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        if (sourceId == 1) {
            viewModel.activity.onBackPressed();
        } else if (sourceId == 2) {
            viewModel.copyReferralCode();
        } else {
            viewModel.shareReferralCode();
        }
    }

    @Override
    public final void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 means the view model changed. In executeBindings it refreshes the text and
            // moves the LiveData observation.
            dirtyFlags |= 0x2L;
        }
        // 4 is the variable id that setVariable accepts. Observers of that property are told of
        // the change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileViewModel viewModel = this.viewModel;
        // Example: after setViewModel alone the flags are 2. 2 & 7 is non-zero, so the text
        // updates. 2 & 4 is zero, so the listeners are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData referralCode = viewModel != null ? viewModel.referralCode : null;
            // Slot 0 observes the current view model's referralCode. A new view model moves the
            // observation to its LiveData, and null drops it.
            updateLiveDataRegistration(0, referralCode);
            TextViewBindingAdapter.setText(this.ownCodeText, referralCode != null ? (String) referralCode.getValue() : null);
        }
        // Listeners go on only in a full rebind because they never depend on the view model.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backImage.setOnClickListener(this.backClickListener);
            this.copyButton.setOnClickListener(this.copyClickListener);
            this.shareButton.setOnClickListener(this.shareClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 4 alone already passes both checks in
            // executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            setViewModel((ProfileViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0, the referralCode LiveData, is handled. Returning true asks
        // the framework for a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}

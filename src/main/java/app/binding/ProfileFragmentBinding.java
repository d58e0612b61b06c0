/*
 * Binds a profile screen to a ProfileViewModel. Nine click listeners route taps into onClick,
 * which forwards them to the view model, and six LiveData fields of the view model fill the switch
 * and text views. The dirtyFlags bit mask is the shared state: setViewModel, invalidateAll and the
 * per-field change handlers set bits under a lock, and executeBindings takes and clears them, then
 * refreshes only the views whose bits are set. onFieldChange maps each LiveData registration slot,
 * 0 to 5, to its own bit, so slot numbers, bits and masks must stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ClickHandler;
import callback.ClickListener;
import com.briveno.alrarel.R;
import de.hdodenhof.circleimageview.CircleImageView;
import viewmodel.ProfileViewModel;

public final class ProfileFragmentBinding extends AbstractProfileBinding
        implements ClickHandler {
    /**
     * Only slots 17 to 22 are found by view id. Slots 0 to 16 are read by position in the private
     * constructor, and the 23 passed by the public constructor is the size of that array.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.moreText, 17);
        viewIdMap.put(R.id.swipeRefreshProfile, 18);
        viewIdMap.put(R.id.header_person_info, 19);
        viewIdMap.put(R.id.adminInfoLayout, 20);
        viewIdMap.put(R.id.profileFrgImageView, 21);
        viewIdMap.put(R.id.profileVersionName, 22);
    }

    /**
     * These three views are held here so that executeBindings can attach their click listeners.
     */
    public final TextView referCodeText;
    public final TextView shareText;
    public final TextView donateLocationsText;
    // Bits 0-5: view model LiveData fields, bit 6: view model, bit 7: click listeners
    public long dirtyFlags = -1;
    /**
     * Each listener carries the id that onClick switches on. For example, id 1 is bound to
     * profileImage and id 9 to logoutText in executeBindings.
     */
    public final ClickListener clickListener8;
    public final ClickListener clickListener6;
    public final ClickListener clickListener4;
    public final ClickListener clickListener2;
    public final ClickListener clickListener1;
    public final ClickListener clickListener9;
    public final ClickListener clickListener7;
    public final ClickListener clickListener5;
    public final ClickListener clickListener3;

    public ProfileFragmentBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIdMap));
    }

    private ProfileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives its views by slot position, so each cast must match the layout's
        // slot order; a mismatch fails here with ClassCastException.
        super(bindingComponent, root, (TextView) bindings[12], (Switch) bindings[11], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[22], (SwipeRefreshLayout) bindings[18], (TextView) bindings[5], (TextView) bindings[16], (TextView) bindings[4], (CircleImageView) bindings[1]);

        RelativeLayout adminInfoLayout = (RelativeLayout) bindings[20];

        LinearLayout headerPersonInfo = (LinearLayout) bindings[19];

        TextView moreText = (TextView) bindings[17];

        CardView profileFrgImageView = (CardView) bindings[21];

        this.aboutText.setTag(null);
        this.availableSwitch.setTag(null);
        this.changePasswordText.setTag(null);
        this.contactText.setTag(null);
        this.editProfileText.setTag(null);
        this.lastDonateText.setTag(null);

        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);

        this.referCodeText = (TextView) bindings[13];
        this.referCodeText.setTag(null);

        this.shareText = (TextView) bindings[15];
        this.shareText.setTag(null);

        this.donateLocationsText = (TextView) bindings[9];
        this.donateLocationsText.setTag(null);

        this.headerNameText.setTag(null);
        this.donateRangeText.setTag(null);
        this.headerPhoneText.setTag(null);
        this.totalDonateText.setTag(null);
        this.logoutText.setTag(null);
        this.donorNameText.setTag(null);
        this.profileImage.setTag(null);

        setRootTag(root);
        // The listeners are built before invalidateAll so they exist when the pending 0x80 pass
        // attaches them.
        this.clickListener8 = new ClickListener(this, 8);
        this.clickListener6 = new ClickListener(this, 6);
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener9 = new ClickListener(this, 9);
        this.clickListener7 = new ClickListener(this, 7);
        this.clickListener5 = new ClickListener(this, 5);
        this.clickListener3 = new ClickListener(this, 3);
        // This sets only bit 7, but every LiveData mask also contains that bit, so the first pass
        // both attaches the listeners and reads all six fields.
        invalidateAll();
    }

    // Dispatches a click by the id its listener was created with
    @Override
    public final void onClick(int sourceId) {
        // The view model is read once so that every case uses the same reference. While no view
        // model is set, every click is ignored.
        ProfileViewModel viewModel = this.viewModel;
        switch (sourceId) {
            // Id 1 comes from the profile image listener, and it opens the image instead of
            // sending a menu number.
            case 1:
                if (viewModel != null) {
                    viewModel.openProfileImage();
                }
                break;
            // Listener ids and menu numbers differ. For example, id 3 (donateLocationsText) sends 4, id 4
            // (changePasswordText) sends 3, and id 6 (referCodeText) sends 11.
            case 2:
                if (viewModel != null) {
                    viewModel.onMenuItemClick(2);
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel.onMenuItemClick(4);
                }
                break;
            case 4:
                if (viewModel != null) {
                    viewModel.onMenuItemClick(3);
                }
                break;
            case 5:
                if (viewModel != null) {
                    viewModel.onMenuItemClick(5);
                }
                break;
            case 6:
                if (viewModel != null) {
                    viewModel.onMenuItemClick(11);
                }
                break;
            case 7:
                if (viewModel != null) {
                    viewModel.onMenuItemClick(6);
                }
                break;
            case 8:
                if (viewModel != null) {
                    viewModel.onMenuItemClick(7);
                }
                break;
            case 9:
                if (viewModel != null) {
                    viewModel.onMenuItemClick(8);
                }
                break;
            // Ids outside 1 to 9 do nothing.
            default:
                break;
        }
    }

    /**
     * LiveData changes arrive with field id 0; any other id returns false, so no rebind is
     * requested. On 0 the method sets bit 1 (value 2), which the 0xc2 mask turns into a refresh of
     * both name views.
     */
    public final boolean onDonorNameChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Sets bit 4 (value 16), which the 0xd0 mask picks up to refresh lastDonateText.
     */
    public final boolean onLastDonateDisplayChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Sets bit 5 (value 32), which the 0xe0 mask picks up to refresh donateRangeText.
     */
    public final boolean onDonateRangeChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared in one locked step. A change that lands during the pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileViewModel viewModel = this.viewModel;
        LiveData<Boolean> liveDataAvailableForDonate = null;
        LiveData<String> liveDataDonorName = null;
        String liveDataDonorNameGet = null;
        LiveData<String> liveDataPhone = null;
        boolean androidxLifecycleLiveDataBindingSafeUnboxLiveDataAvailableForDonateGet = false;
        String liveDataPhoneGet = null;
        LiveData<String> liveDataTotalDonate = null;
        LiveData<String> liveDataLastDonateDisplay = null;
        String liveDataTotalDonateGet = null;
        String liveDataLastDonateDisplayGet = null;
        LiveData<String> liveDataDonateRange = null;
        String liveDataDonateRangeGet = null;
        // 0xff covers all eight bits. Each inner mask is one field bit plus bits 6 and 7, so a new
        // view model or a full invalidate re-reads every field. For example, a phone change alone
        // gives 0x04, which matches only 0xc4.
        if ((dirtyFlags & 0xffL) != 0) {


            if (((dirtyFlags & 0xc1L) != 0)) {

                    // read viewModel.availableForDonate
                    liveDataAvailableForDonate = (viewModel != null) ? viewModel.availableForDonate : null;
                    // Registration id 0 must match case 0 of onFieldChange and flag bit 0. The
                    // same pairing holds for ids 1 to 5 below.
                    updateLiveDataRegistration(0, liveDataAvailableForDonate);


                    // read safeUnbox(viewModel.availableForDonate.getValue())
                    androidxLifecycleLiveDataBindingSafeUnboxLiveDataAvailableForDonateGet = ViewDataBinding.safeUnbox((liveDataAvailableForDonate != null) ? liveDataAvailableForDonate.getValue() : null);
            }
            if (((dirtyFlags & 0xc2L) != 0)) {

                    // read viewModel.donorName
                    liveDataDonorName = (viewModel != null) ? viewModel.donorName : null;
                    updateLiveDataRegistration(1, liveDataDonorName);


                    // read viewModel.donorName.getValue()
                    liveDataDonorNameGet = (liveDataDonorName != null) ? liveDataDonorName.getValue() : null;
            }
            if (((dirtyFlags & 0xc4L) != 0)) {

                    // read viewModel.phone
                    liveDataPhone = (viewModel != null) ? viewModel.phone : null;
                    updateLiveDataRegistration(2, liveDataPhone);


                    // read viewModel.phone.getValue()
                    liveDataPhoneGet = (liveDataPhone != null) ? liveDataPhone.getValue() : null;
            }
            if (((dirtyFlags & 0xc8L) != 0)) {

                    // read viewModel.totalDonate
                    liveDataTotalDonate = (viewModel != null) ? viewModel.totalDonate : null;
                    updateLiveDataRegistration(3, liveDataTotalDonate);


                    // read viewModel.totalDonate.getValue()
                    liveDataTotalDonateGet = (liveDataTotalDonate != null) ? liveDataTotalDonate.getValue() : null;
            }
            if (((dirtyFlags & 0xd0L) != 0)) {

                    // read viewModel.lastDonateDisplay
                    liveDataLastDonateDisplay = (viewModel != null) ? viewModel.lastDonateDisplay : null;
                    updateLiveDataRegistration(4, liveDataLastDonateDisplay);


                    // read viewModel.lastDonateDisplay.getValue()
                    liveDataLastDonateDisplayGet = (liveDataLastDonateDisplay != null) ? liveDataLastDonateDisplay.getValue() : null;
            }
            if (((dirtyFlags & 0xe0L) != 0)) {

                    // read viewModel.donateRange
                    liveDataDonateRange = (viewModel != null) ? viewModel.donateRange : null;
                    updateLiveDataRegistration(5, liveDataDonateRange);


                    // read viewModel.donateRange.getValue()
                    liveDataDonateRangeGet = (liveDataDonateRange != null) ? liveDataDonateRange.getValue() : null;
            }
        }
        // Only invalidateAll sets bit 7, so the listeners are attached only on a full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {

            this.aboutText.setOnClickListener(this.clickListener5);
            this.changePasswordText.setOnClickListener(this.clickListener4);
            this.contactText.setOnClickListener(this.clickListener7);
            this.editProfileText.setOnClickListener(this.clickListener2);
            this.referCodeText.setOnClickListener(this.clickListener6);
            this.shareText.setOnClickListener(this.clickListener8);
            this.donateLocationsText.setOnClickListener(this.clickListener3);
            this.logoutText.setOnClickListener(this.clickListener9);
            this.profileImage.setOnClickListener(this.clickListener1);
        }
        // The value was unboxed with safeUnbox, so a null view model or a null value leaves the
        // switch unchecked.
        if ((dirtyFlags & 0xc1L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.availableSwitch, androidxLifecycleLiveDataBindingSafeUnboxLiveDataAvailableForDonateGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.lastDonateText, liveDataLastDonateDisplayGet);
        }
        // The header and the body show the same donor name value. With no view model, these texts,
        // like the ones below, are set to null.
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.headerNameText, liveDataDonorNameGet);
            TextViewBindingAdapter.setText(this.donorNameText, liveDataDonorNameGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.donateRangeText, liveDataDonateRangeGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.headerPhoneText, liveDataPhoneGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.totalDonateText, liveDataTotalDonateGet);
        }
    }

    /**
     * Sets bit 2 (value 4) for the 0xc4 mask that fills headerPhoneText.
     */
    public final boolean onPhoneChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Sets bit 3 (value 8) for the 0xc8 mask that fills totalDonateText.
     */
    public final boolean onTotalDonateChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Stays true until executeBindings clears the flags, including right after construction.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits instead of adding to them. That is enough because 0x80
            // alone matches every mask in executeBindings.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the view model. A value of another type fails the cast with
        // ClassCastException, and any other id returns false.
        if (4 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ProfileViewModel viewModel) {
        // The field is stored before the flag is set, so the next executeBindings reads the new
        // model. Bit 6 then makes every LiveData field be re-read and re-registered, and
        // notifyPropertyChanged uses the same id 4 as setVariable.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is handled inline and sets bit 0 (value 1) for the switch, while slots 1 to 5 go
        // to the handlers above. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onDonorNameChanged(fieldId);
            case 2 :
                return onPhoneChanged(fieldId);
            case 3 :
                return onTotalDonateChanged(fieldId);
            case 4 :
                return onLastDonateDisplayChanged(fieldId);
            case 5 :
                return onDonateRangeChanged(fieldId);
        }
        return false;
    }
}

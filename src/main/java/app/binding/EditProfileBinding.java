/*
 * Binds a profile screen's views to the LiveData fields of a ProfileViewModel and switches the
 * screen between a read-only summary and an edit form. The constructor collects the inflated views
 * into a 43-entry array, passes most of them to the base class, keeps the rest as fields, and
 * creates nine numbered click listeners. Changes flow through mDirtyFlags. setViewModel,
 * invalidateAll and the onChangeLiveData handlers (reached through onFieldChange) set bits under
 * the object's lock. executeBindings then takes and clears those bits, re-registers the affected
 * LiveData, reads their values and writes only the views whose mask matched. Clicks come back
 * through onClick, which forwards each one to the view model by its listener number and does
 * nothing while no view model is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.briveno.alrarel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import callback.ClickHandler;
import callback.ClickListener;
import viewmodel.ProfileViewModel;

/**
 * Implements ClickHandler because each ClickListener built in the constructor is given this object
 * and a number, and routes its clicks back into onClick.
 */
public final class EditProfileBinding extends ProfileEditBaseBinding implements ClickHandler {

    /**
     * Maps view ids to array slots 31 to 42 so that mapBindings can place views found by id. It is
     * static and filled once, in the static block below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView emailText;
    public final TextView birthDateText;
    public final TextView totalDonateText;
    public final TextView lastDonateDisplayText;
    public final TextView genderText;
    public final TextView locationText;
    public final LinearLayout referralLayout;
    public final TextView referralCodeText;
    public final ImageView copyReferralButton;
    public final LinearLayout shareReferralButton;
    public final TextView donorNameText;
    public final TextView phoneText;
    public final RelativeLayout photoEditLayout;
    public final LinearLayout statsLayout;
    /**
     * These are created once in the constructor and attached to views in executeBindings, but only
     * when the full-rebind bit is set.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;
    public final ClickListener mCallback5;
    public final ClickListener mCallback6;
    public final ClickListener mCallback7;
    public final ClickListener mCallback8;
    public final ClickListener mCallback9;
    /**
     * Bits 0 to 12 are the LiveData fields in onFieldChange order: referralCode is 1, donorName is
     * 2, and so on up to birthDate at 4096. 8192 marks a view-model change and 16384 a
     * full rebind. The field is only read or written under synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // Slots 31 to 42 follow slots 0 to 30 and stay below the array length 43 passed to
        // mapBindings. Adding another id needs a free slot and a larger length.
        sViewsWithIds.put(R.id.pageHeader, 31);
        sViewsWithIds.put(R.id.searchResultTxt, 32);
        sViewsWithIds.put(R.id.adminInfoLayout, 33);
        sViewsWithIds.put(R.id.adminInfoLayout2, 34);
        sViewsWithIds.put(R.id.adminInfoLayout3, 35);
        sViewsWithIds.put(R.id.selectImageEditProfile, 36);
        sViewsWithIds.put(R.id.bloodGroup, 37);
        sViewsWithIds.put(R.id.maleBtnProfile, 38);
        sViewsWithIds.put(R.id.femaleBtnProfile, 39);
        sViewsWithIds.put(R.id.otherBtnProfile, 40);
        sViewsWithIds.put(R.id.errorTxtEditProfile, 41);
        sViewsWithIds.put(R.id.submitEditProfile, 42);
    }

    /**
     * mapBindings walks the root view and fills a 43-entry array. The private constructor then
     * reads views from fixed indexes, so a layout change that moves a view also moves its index.
     */
    public EditProfileBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, null, sViewsWithIds));
    }

    private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the view type being cast, or the cast throws ClassCastException.
        // For example, index 37 is the Spinner registered under R.id.bloodGroup and index 42 is
        // the Button registered under R.id.submitEditProfile.
        super(bindingComponent, root, (ImageView) bindings[1], (Spinner) bindings[37], (Button) bindings[30],
                (TextView) bindings[27], (LinearLayout) bindings[23], (TextView) bindings[2],
                (TextInputEditText) bindings[26], (Button) bindings[39], (TextInputEditText) bindings[25],
                (LinearLayout) bindings[3], (TextView) bindings[28], (Button) bindings[38], (TextView) bindings[11],
                (Button) bindings[40], (EditText) bindings[29], (CircleImageView) bindings[36],
                (Button) bindings[42], (TextView) bindings[10], (MaterialTextView) bindings[24],
                (CircleImageView) bindings[4], (CircleImageView) bindings[8], (LinearLayout) bindings[12]);
        // Marks every bit dirty while construction runs. The invalidateAll call at the end
        // replaces this with the full-rebind bit alone.
        mDirtyFlags = -1L;
        // Each bound view's tag is cleared once mapBindings has located the view.
        this.backButton.setTag(null);
        this.cancelButton.setTag(null);
        this.dateOfBirthText.setTag(null);
        this.editFormLayout.setTag(null);
        this.editButton.setTag(null);
        this.emailInput.setTag(null);
        this.fullNameInput.setTag(null);
        this.summaryLayout.setTag(null);
        this.lastDonateDateText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // These views are kept as final fields of this class rather than in the base class, so
        // each is assigned exactly once here.
        this.emailText = (TextView) bindings[13];
        this.emailText.setTag(null);
        this.birthDateText = (TextView) bindings[14];
        this.birthDateText.setTag(null);
        this.totalDonateText = (TextView) bindings[15];
        this.totalDonateText.setTag(null);
        this.lastDonateDisplayText = (TextView) bindings[16];
        this.lastDonateDisplayText.setTag(null);
        this.genderText = (TextView) bindings[17];
        this.genderText.setTag(null);
        this.locationText = (TextView) bindings[18];
        this.locationText.setTag(null);
        this.referralLayout = (LinearLayout) bindings[19];
        this.referralLayout.setTag(null);
        this.referralCodeText = (TextView) bindings[20];
        this.referralCodeText.setTag(null);
        this.copyReferralButton = (ImageView) bindings[21];
        this.copyReferralButton.setTag(null);
        this.shareReferralButton = (LinearLayout) bindings[22];
        this.shareReferralButton.setTag(null);
        this.donorNameText = (TextView) bindings[5];
        this.donorNameText.setTag(null);
        this.phoneText = (TextView) bindings[6];
        this.phoneText.setTag(null);
        this.photoEditLayout = (RelativeLayout) bindings[7];
        this.photoEditLayout.setTag(null);
        this.statsLayout = (LinearLayout) bindings[9];
        this.statsLayout.setTag(null);
        this.bloodGroupText.setTag(null);
        this.addressText.setTag(null);
        this.donateCountText.setTag(null);
        this.formPhoneText.setTag(null);
        this.avatarImage.setTag(null);
        this.editAvatarImage.setTag(null);
        this.infoLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Each listener's number is the case it reaches in onClick, and that number decides the
        // action, not the field name. For example, mCallback9 resets editMode to 0.
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback9 = new ClickListener(this, 9);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback8 = new ClickListener(this, 8);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback7 = new ClickListener(this, 7);
        this.mCallback3 = new ClickListener(this, 3);
        // Requests the first binding pass with the full-rebind bit set, so that pass fills every
        // view and attaches the listeners. The listeners therefore have to be assigned before this
        // call.
        invalidateAll();
    }

    // Dispatches clicks from the bound listeners by their source id.
    @Override
    public void onClick(int sourceView) {
        ProfileViewModel profileViewModel;
        ProfileViewModel profileViewModel2;
        switch (sourceView) {
            case 1:
                // Case 1 comes from backButton and calls the activity's onBackPressed. In every
                // case a null viewModel makes the click a no-op.
                ProfileViewModel profileViewModel3 = this.viewModel;
                if (profileViewModel3 != null) {
                    profileViewModel3.activity.onBackPressed();
                    return;
                }
                return;
            // Setting editMode to 1 makes the next rebind hide the five views driven by
            // viewModeVisibility and show editFormLayout and photoEditLayout. Case 9 sets editMode
            // back to 0.
            case 2:
                profileViewModel = this.viewModel;
                if (profileViewModel != null) {
                    profileViewModel.setEditMode(Integer.valueOf(1));
                    return;
                }
                return;
            // Cases 3 and 4 run the same action. They come from avatarImage and editAvatarImage.
            case 3:
                profileViewModel2 = this.viewModel;
                if (profileViewModel2 != null) {
                    profileViewModel2.openProfileImage();
                    return;
                }
                return;
            case 4:
                profileViewModel2 = this.viewModel;
                if (profileViewModel2 != null) {
                    profileViewModel2.openProfileImage();
                    return;
                }
                return;
            case 5:
                profileViewModel2 = this.viewModel;
                if (profileViewModel2 != null) {
                    profileViewModel2.copyReferralCode();
                    return;
                }
                return;
            case 6:
                profileViewModel2 = this.viewModel;
                if (profileViewModel2 != null) {
                    profileViewModel2.shareReferralCode();
                    return;
                }
                return;
            case 7:
                profileViewModel2 = this.viewModel;
                if (profileViewModel2 != null) {
                    // Case 7 comes from dateOfBirthText, which asks for picker 1.
                    profileViewModel2.showDatePicker(1);
                    return;
                }
                return;
            case 8:
                profileViewModel2 = this.viewModel;
                if (profileViewModel2 != null) {
                    // Case 8 comes from lastDonateDateText, which asks for picker 2.
                    profileViewModel2.showDatePicker(2);
                    return;
                }
                return;
            case 9:
                profileViewModel = this.viewModel;
                if (profileViewModel != null) {
                    profileViewModel.setEditMode(Integer.valueOf(0));
                    return;
                }
                return;
            // Numbers outside 1 to 9 are ignored, and the constructor creates listeners only for 1
            // to 9.
            default:
                return;
        }
    }

    @Override
    public void setViewModel(ProfileViewModel profileViewModel) {
        // The field is assigned before the lock is taken. Bit 8192 is part of every field mask, so
        // the next pass re-reads all thirteen LiveData fields from the new model and re-registers
        // slots 0 to 12. For example, 8192 & 24577 is nonzero, so referralCode is read again.
        this.viewModel = profileViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        // Uses the same variable id, 4, that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Slot 11 is bloodGroup. Its bit 2048 falls inside mask 26624, so the next pass rewrites only
     * bloodGroupText.
     */
    public boolean onChangeLiveData11(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        return true;
    }

    /**
     * Slot 9 is dateOfBirth. Its bit 512 matches mask 25088, so only dateOfBirthText is rewritten.
     */
    public boolean onChangeLiveData9(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        return true;
    }

    /**
     * Slot 12 is birthDate. Its bit 4096 matches mask 28672, which updates birthDateText.
     */
    public boolean onChangeLiveData12(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        int viewModeVisibility;
        long dirtyFlags;
        int editModeVisibility;
        String lastDonateDisplayValue;
        String emailValue;
        String totalDonateValue;
        String phoneValue;
        String lastDonateDateValue;
        String genderLabelValue;
        String donorNameValue;
        String referralCodeValue;
        String locationValue;
        String dateOfBirthValue;
        String bloodGroupValue;
        String birthDateValue;
        synchronized (this) {
            // The flags are taken and cleared under the lock. A change that arrives while views
            // are being written then sets a fresh bit for the next pass instead of being wiped by
            // this one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass uses a single model even if the field is
        // reassigned partway through.
        ProfileViewModel profileViewModel = this.viewModel;
        // 32767 covers bits 0 to 14. When none of them is set, every later mask also fails and no
        // view is touched.
        if ((dirtyFlags & 32767) != 0) {
            // Each field mask is that field's bit plus 8192 and 16384. For example, 24577 = 16384
            // + 8192 + 1, so referralCode is refreshed when it changed, when the model changed, or
            // on a full rebind.
            if ((dirtyFlags & 24577) != 0) {
                LiveData<String> liveData;
                if (profileViewModel != null) {
                    liveData = profileViewModel.referralCode;
                } else {
                    liveData = null;
                }
                // Slot 0 ties referralCode to case 0 of onFieldChange. With no view model, null is
                // registered in its place.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    // getValue can return null before the LiveData holds a value, and that null is
                    // then passed to setText.
                    referralCodeValue = liveData.getValue();
                } else {
                    referralCodeValue = null;
                }
            } else {
                referralCodeValue = null;
            }
            // The same pattern repeats for each field, with the slot number equal to the bit
            // position. For example, donorName uses slot 1 and bit 2.
            if ((dirtyFlags & 24578) != 0) {
                LiveData<String> liveData;
                if (profileViewModel != null) {
                    liveData = profileViewModel.donorName;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    donorNameValue = liveData.getValue();
                } else {
                    donorNameValue = null;
                }
            } else {
                donorNameValue = null;
            }
            if ((dirtyFlags & 24580) != 0) {
                LiveData<String> liveData;
                if (profileViewModel != null) {
                    liveData = profileViewModel.genderLabel;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    genderLabelValue = liveData.getValue();
                } else {
                    genderLabelValue = null;
                }
            } else {
                genderLabelValue = null;
            }
            if ((dirtyFlags & 24584) != 0) {
                LiveData<String> liveData;
                if (profileViewModel != null) {
                    liveData = profileViewModel.lastDonateDate;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    lastDonateDateValue = liveData.getValue();
                } else {
                    lastDonateDateValue = null;
                }
            } else {
                lastDonateDateValue = null;
            }
            if ((dirtyFlags & 24592) != 0) {
                LiveData<String> liveData;
                if (profileViewModel != null) {
                    liveData = profileViewModel.phone;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    phoneValue = liveData.getValue();
                } else {
                    phoneValue = null;
                }
            } else {
                phoneValue = null;
            }
            if ((dirtyFlags & 24608) != 0) {
                LiveData<String> liveData;
                if (profileViewModel != null) {
                    liveData = profileViewModel.totalDonate;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    totalDonateValue = liveData.getValue();
                } else {
                    totalDonateValue = null;
                }
            } else {
                totalDonateValue = null;
            }
            if ((dirtyFlags & 24640) != 0) {
                LiveData<String> liveData;
                if (profileViewModel != null) {
                    liveData = profileViewModel.email;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    emailValue = liveData.getValue();
                } else {
                    emailValue = null;
                }
            } else {
                emailValue = null;
            }
            if ((dirtyFlags & 24704) != 0) {
                LiveData<String> liveData;
                if (profileViewModel != null) {
                    liveData = profileViewModel.lastDonateDisplay;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    lastDonateDisplayValue = liveData.getValue();
                } else {
                    lastDonateDisplayValue = null;
                }
            } else {
                lastDonateDisplayValue = null;
            }
            if ((dirtyFlags & 24832) != 0) {
                LiveData<String> liveData;
                if (profileViewModel != null) {
                    liveData = profileViewModel.location;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    locationValue = liveData.getValue();
                } else {
                    locationValue = null;
                }
            } else {
                locationValue = null;
            }
            if ((dirtyFlags & 25088) != 0) {
                LiveData<String> liveData;
                if (profileViewModel != null) {
                    liveData = profileViewModel.dateOfBirth;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    dateOfBirthValue = liveData.getValue();
                } else {
                    dateOfBirthValue = null;
                }
            } else {
                dateOfBirthValue = null;
            }
            if ((dirtyFlags & 25600) != 0) {
                LiveData<Integer> liveData;
                if (profileViewModel != null) {
                    liveData = profileViewModel.editMode;
                } else {
                    liveData = null;
                }
                // Slot 10 leads to onChangeLiveData10 and bit 1024, which makes the next pass
                // reach this block through mask 25600.
                updateLiveDataRegistration(10, liveData);
                // safeUnbox turns a null editMode into 0, so a missing value is treated like any
                // value other than 1.
                boolean isEditing = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null) == 1;
                if ((dirtyFlags & 25600) != 0) {
                    if (isEditing) {
                        dirtyFlags = (dirtyFlags | 65536) | 262144;
                    } else {
                        dirtyFlags = (dirtyFlags | 32768) | 131072;
                    }
                }
                // An editMode of 1 gives viewModeVisibility = GONE and editModeVisibility =
                // VISIBLE, and any other value gives the reverse.
                if (isEditing) {
                    viewModeVisibility = View.GONE;
                } else {
                    viewModeVisibility = View.VISIBLE;
                }
                if (isEditing) {
                    editModeVisibility = View.VISIBLE;
                } else {
                    editModeVisibility = View.GONE;
                }
            } else {
                // editMode was not read, so both values default to 0. The visibility block below
                // checks the same mask and is skipped, so the views keep their current visibility.
                editModeVisibility = 0;
                viewModeVisibility = 0;
            }
            // Slot 11 holds bloodGroup, and mask 26624 is bit 2048 plus the model and full-rebind
            // bits.
            if ((dirtyFlags & 26624) != 0) {
                LiveData<String> liveData;
                if (profileViewModel != null) {
                    liveData = profileViewModel.bloodGroup;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    bloodGroupValue = liveData.getValue();
                } else {
                    bloodGroupValue = null;
                }
            } else {
                bloodGroupValue = null;
            }
            // Slot 12 holds birthDate, and mask 28672 is bit 4096 plus the model and full-rebind
            // bits.
            if ((dirtyFlags & 28672) != 0) {
                LiveData<String> liveData;
                if (profileViewModel != null) {
                    liveData = profileViewModel.birthDate;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                if (liveData != null) {
                    birthDateValue = liveData.getValue();
                } else {
                    birthDateValue = null;
                }
            } else {
                birthDateValue = null;
            }
        } else {
            // This gives every local a value to satisfy Java's definite-assignment rule. None of
            // these values reaches a view, because every later mask lies within 32767.
            viewModeVisibility = 0;
            dateOfBirthValue = null;
            emailValue = null;
            donorNameValue = null;
            birthDateValue = null;
            lastDonateDateValue = null;
            phoneValue = null;
            totalDonateValue = null;
            editModeVisibility = 0;
            referralCodeValue = null;
            lastDonateDisplayValue = null;
            genderLabelValue = null;
            locationValue = null;
            bloodGroupValue = null;
        }
        // Click listeners are attached only on a full rebind.
        if ((dirtyFlags & 16384) != 0) {
            // Setting only the view model does not reattach the listeners. onClick reads viewModel
            // at click time, so each click follows the current model anyway.
            this.backButton.setOnClickListener(this.mCallback1);
            this.cancelButton.setOnClickListener(this.mCallback9);
            this.dateOfBirthText.setOnClickListener(this.mCallback7);
            this.editButton.setOnClickListener(this.mCallback2);
            this.lastDonateDateText.setOnClickListener(this.mCallback8);
            this.copyReferralButton.setOnClickListener(this.mCallback5);
            this.shareReferralButton.setOnClickListener(this.mCallback6);
            this.avatarImage.setOnClickListener(this.mCallback3);
            this.editAvatarImage.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 25088) != 0) {
            // dateOfBirthText both shows this value and opens picker 1 through case 7.
            TextViewBindingAdapter.setText(this.dateOfBirthText, dateOfBirthValue);
        }
        // viewModeVisibility drives editButton, summaryLayout, referralLayout, statsLayout and infoLayout, while
        // editModeVisibility drives editFormLayout and photoEditLayout. Whenever editMode is read, exactly one of the
        // two groups is visible.
        if ((dirtyFlags & 25600) != 0) {
            // For example, an editMode of 1 makes editFormLayout and photoEditLayout VISIBLE and
            // editButton GONE. An editMode of 0 or null does the reverse.
            this.editFormLayout.setVisibility(editModeVisibility);
            this.editButton.setVisibility(viewModeVisibility);
            this.summaryLayout.setVisibility(viewModeVisibility);
            this.referralLayout.setVisibility(viewModeVisibility);
            this.photoEditLayout.setVisibility(editModeVisibility);
            this.statsLayout.setVisibility(viewModeVisibility);
            this.infoLayout.setVisibility(viewModeVisibility);
        }
        if ((dirtyFlags & 24640) != 0) {
            // The same email value goes to the edit input and to the summary text. Each email
            // change replaces whatever emailInput holds at that moment, including text typed into
            // it.
            TextViewBindingAdapter.setText(this.emailInput, emailValue);
            TextViewBindingAdapter.setText(this.emailText, emailValue);
        }
        if ((dirtyFlags & 24578) != 0) {
            // donorName feeds both fullNameInput and donorNameText, so a donorName change
            // overwrites the input as well.
            TextViewBindingAdapter.setText(this.fullNameInput, donorNameValue);
            TextViewBindingAdapter.setText(this.donorNameText, donorNameValue);
        }
        if ((dirtyFlags & 24584) != 0) {
            TextViewBindingAdapter.setText(this.lastDonateDateText, lastDonateDateValue);
        }
        if ((dirtyFlags & 28672) != 0) {
            TextViewBindingAdapter.setText(this.birthDateText, birthDateValue);
        }
        if ((dirtyFlags & 24608) != 0) {
            // totalDonate is shown in two places, totalDonateText and donateCountText.
            TextViewBindingAdapter.setText(this.totalDonateText, totalDonateValue);
            TextViewBindingAdapter.setText(this.donateCountText, totalDonateValue);
        }
        if ((dirtyFlags & 24704) != 0) {
            TextViewBindingAdapter.setText(this.lastDonateDisplayText, lastDonateDisplayValue);
        }
        if ((dirtyFlags & 24580) != 0) {
            TextViewBindingAdapter.setText(this.genderText, genderLabelValue);
        }
        if ((dirtyFlags & 24832) != 0) {
            // location fills both locationText and addressText.
            TextViewBindingAdapter.setText(this.locationText, locationValue);
            TextViewBindingAdapter.setText(this.addressText, locationValue);
        }
        if ((dirtyFlags & 24577) != 0) {
            TextViewBindingAdapter.setText(this.referralCodeText, referralCodeValue);
        }
        if ((dirtyFlags & 24592) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, phoneValue);
            // phone fills both phoneText and formPhoneText.
            TextViewBindingAdapter.setText(this.formPhoneText, phoneValue);
        }
        if ((dirtyFlags & 26624) != 0) {
            TextViewBindingAdapter.setText(this.bloodGroupText, bloodGroupValue);
        }
    }

    /**
     * Slot 6 is email. Bit 64 matches mask 24640, so emailInput and emailText are rewritten.
     */
    public boolean onChangeLiveData6(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Slot 1 is donorName. Bit 2 matches mask 24578, which updates fullNameInput and
     * donorNameText.
     */
    public boolean onChangeLiveData1(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Slot 2 is genderLabel. Bit 4 matches mask 24580, which rewrites genderText.
     */
    public boolean onChangeLiveData2(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Slot 3 is lastDonateDate. Bit 8 matches mask 24584, which rewrites lastDonateDateText.
     */
    public boolean onChangeLiveData3(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true while any bit is set, including a bit set by setViewModel that
            // executeBindings has not yet cleared.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending field bits are dropped. Bit 16384 is part of
            // every mask, though, so the next pass still updates every view and attaches the
            // listeners.
            this.mDirtyFlags = 16384L;
        }
        super.requestRebind();
    }

    /**
     * Slot 7 is lastDonateDisplay. Bit 128 matches mask 24704, which rewrites
     * lastDonateDisplayText.
     */
    public boolean onChangeLiveData7(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Slot 4 is phone. Bit 16 matches mask 24592, so phoneText and formPhoneText are rewritten.
     */
    public boolean onChangeLiveData4(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Slot 8 is location. Bit 256 matches mask 24832, which updates locationText and addressText.
     */
    public boolean onChangeLiveData8(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Slot 5 is totalDonate. Bit 32 matches mask 24608, which updates totalDonateText and
     * donateCountText.
     */
    public boolean onChangeLiveData5(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Slot 10 is editMode. When the observed editMode LiveData changes, bit 1024 matches mask
     * 25600 and the next pass re-runs the visibility block.
     */
    public boolean onChangeLiveData10(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Slot 0 is handled
        // inline with bit 1, and the other slots go to their own handlers. A fieldId other than 0,
        // or an unknown slot, returns false and marks nothing. A true result tells the caller that
        // a rebind is needed.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            case 1:
                return onChangeLiveData1(fieldId);
            case 2:
                return onChangeLiveData2(fieldId);
            case 3:
                return onChangeLiveData3(fieldId);
            case 4:
                return onChangeLiveData4(fieldId);
            case 5:
                return onChangeLiveData5(fieldId);
            case 6:
                return onChangeLiveData6(fieldId);
            case 7:
                return onChangeLiveData7(fieldId);
            case 8:
                return onChangeLiveData8(fieldId);
            case 9:
                return onChangeLiveData9(fieldId);
            case 10:
                return onChangeLiveData10(fieldId);
            case 11:
                return onChangeLiveData11(fieldId);
            case 12:
                return onChangeLiveData12(fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted. A value of another type throws ClassCastException at the
        // cast, while null passes the cast and clears the view model.
        if (4 != variableId) {
            return false;
        }
        setViewModel((ProfileViewModel) variable);
        return true;
    }
}

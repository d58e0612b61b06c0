/*
 * Connects the complete-profile form to IntroViewModel through dirty bits. The constructor maps
 * the layout into a 15-slot array, keeps the views and creates fixed text watchers and click
 * listeners. It then calls invalidateAll, so the first executeBindings attaches them and fills
 * every view. setViewModel, and LiveData changes reported through onFieldChange, each set a bit
 * and lead to a rebind; executeBindings clears the bits and updates only the views whose mask
 * matches. Clicks come back through onClick, which turns a listener id into a fixed onFormChoice
 * value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import callback.ClickListener;
import viewmodel.IntroViewModel;

import com.briveno.alrarel.R;

/**
 * Binds the complete-profile form to IntroViewModel. Dirty bits: 1 birthDate (registration 0), 2
 * lastDonateDate (registration 1), 4 the view model, 8 a full rebind.
 */
public final class CompleteProfileBinding extends CompleteProfileBaseBinding implements ClickHandler {
    /**
     * The map is static and shared by every instance. mapBindings uses it to place the untagged
     * views with these ids into the given slots.
     */
    public static final SparseIntArray idIndexMap;
    public final ClickListener birthDateClickListener;
    public final EditText totalDonateInput;
    public final TextChangeListener totalDonateWatcher;
    /**
     * The constructor sets this to all ones, and invalidateAll then replaces it with 8.
     * executeBindings reads it and sets it to zero, always while holding this object's lock.
     */
    public long dirtyFlags;
    public final ClickListener lastDonateDateClickListener;
    public final EditText emailInput;
    public final TextChangeListener emailWatcher;
    public final ClickListener yesClickListener;
    public final TextView birthDateText;
    public final ClickListener noClickListener;
    /**
     * Stays null until a pass with bit 4 or 8 set and a non-null view model creates it. Later
     * passes reuse the same object.
     */
    public FormClickListener submitListener;
    public final TextView lastDonateDateText;

    static {
        // The local variable and the static field refer to the same map, so the first put and the
        // later ones fill one table.
        SparseIntArray indexMap = new SparseIntArray();
        idIndexMap = indexMap;
        // Layout ids map to slots 8 to 14 of the 15-slot array. Slots 0 to 7 come from tagged
        // views.
        indexMap.put(R.id.pageHeader, 8);
        idIndexMap.put(R.id.backBtn, 9);
        idIndexMap.put(R.id.searchResultTxt, 10);
        idIndexMap.put(R.id.donateBeforeLayout, 11);
        idIndexMap.put(R.id.stateSpinner, 12);
        idIndexMap.put(R.id.zoneListRecyclerView, 13);
        idIndexMap.put(R.id.nextBtnComp, 14);
    }

    public CompleteProfileBinding(View view, DataBindingComponent bindingComponent) {
        // 15 must cover the highest slot the private constructor reads, which is 14. The null
        // argument means no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, idIndexMap));
    }

    private CompleteProfileBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // A slot that holds a different view type makes its cast throw ClassCastException, so the
        // slot numbers here must match the layout.
        super(bindingComponent, view, (Button) objects[3], (LinearLayout) objects[11], (Button) objects[7],
                (Button) objects[14], (Button) objects[4], (Spinner) objects[12], (RecyclerView) objects[13]);
        this.dirtyFlags = -1L;
        // The tags of the tagged views are set to null after mapBindings has found them.
        this.yesButton.setTag(null);
        this.submitButton.setTag(null);
        // Slot 0 is the root RelativeLayout. Its tag is cleared, but it is not kept in a field.
        RelativeLayout relativeLayout = (RelativeLayout) objects[0];
        relativeLayout.setTag(null);
        EditText emailInput = (EditText) objects[1];
        this.emailInput = emailInput;
        emailInput.setTag(null);
        TextView lastDonateDateText = (TextView) objects[2];
        this.lastDonateDateText = lastDonateDateText;
        lastDonateDateText.setTag(null);
        EditText totalDonateInput = (EditText) objects[5];
        this.totalDonateInput = totalDonateInput;
        totalDonateInput.setTag(null);
        TextView birthDateText = (TextView) objects[6];
        this.birthDateText = birthDateText;
        birthDateText.setTag(null);
        this.noButton.setTag(null);
        // Stores this binding on the root view so the view can be linked back to it.
        this.setRootTag(view);

        // The watchers and click listeners are created once here. They are attached only when bit
        // 8 is set in executeBindings.
        this.emailWatcher = new TextChangeListener(this, 0);
        this.totalDonateWatcher = new TextChangeListener(this, 1);
        // These ids select the onClick case: 1 is lastDonateDateText, 2 is yesButton, 3 is noButton
        // and 4 is birthDateText.
        this.noClickListener = new ClickListener(this, 3);
        this.lastDonateDateClickListener = new ClickListener(this, 1);
        this.birthDateClickListener = new ClickListener(this, 4);
        this.yesClickListener = new ClickListener(this, 2);
        // This call comes last, after every final field is set, because the rebind it requests
        // reads those fields.
        this.invalidateAll();
    }

    @Override
    public final void onClick(int _sourceId) {
        IntroViewModel viewModel = null;
        // Each case passes a fixed value to onFormChoice. With no view model the click does
        // nothing, and ids outside 1 to 4 are ignored.
        switch (_sourceId) {
            case 1: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // The ids and values differ: id 1 passes 4, id 2 passes 1, id 3 passes 2 and
                    // id 4 passes 3. For example, a tap on yesButton (id 2) calls onFormChoice(1).
                    viewModel.onFormChoice(Integer.valueOf(4));
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFormChoice(Integer.valueOf(1));
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFormChoice(Integer.valueOf(2));
                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFormChoice(Integer.valueOf(3));
                }
                break;
            }
        }
    }

    @Override
    public final void setViewModel(IntroViewModel viewModel) {
        // The field is written before the bit is set, so the pass triggered by the rebind sees the
        // new model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 matches masks 12, 13 and 14. The next pass therefore rereads email and
            // totalDonate, moves both LiveData registrations to the new model and refreshes every
            // text, but it does not reattach the fixed listeners.
            this.dirtyFlags |= 4;
        }
        // Id 1 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(1);
        // This schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    /**
     * onFieldChange calls this for registration 1 and passes that call's fieldId. So the parameter
     * carries a fieldId value, not a registration number.
     */
    public final boolean onLastDonateDateChanged(int localFieldId) {
        // Only fieldId 0 sets the lastDonateDate bit 2. Other field ids report no change.
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared under the lock, so a change made during binding waits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once, after the flags are taken, so the whole pass uses the same
        // model.
        IntroViewModel viewModel = this.viewModel;
        String viewModelEmail;
        String viewModelTotalDonate;
        FormClickListener submitHandler;
        String birthDate;
        String lastDonateDate;
        // Masks: 12 = 8 | 4, 13 = 12 | 1, 14 = 12 | 2. A lone lastDonateDate change (flags 2) updates
        // only lastDonateDateText.
        if ((dirtyFlags & 15) != 0) {
            // email and totalDonate are plain fields, not LiveData. They reach the edit
            // texts only when the view model is set or everything is rebound.
            if ((dirtyFlags & 12) != 0 && viewModel != null) {
                // These values are copied at bind time. Later changes to these plain fields appear
                // only after another pass with bit 4 or 8 set.
                viewModelEmail = viewModel.email;
                viewModelTotalDonate = viewModel.totalDonate;
                // One handler is created lazily and reused across rebinds. Only its viewModel is
                // repointed.
                submitHandler = this.submitListener;
                if (submitHandler == null) {
                    submitHandler = new FormClickListener(1);
                    this.submitListener = submitHandler;
                }
                submitHandler.viewModel = viewModel;
            } else {
                // Without a view model, the submit button gets a null listener and both edit texts
                // get null text.
                viewModelEmail = null;
                submitHandler = null;
                viewModelTotalDonate = null;
            }
            if ((dirtyFlags & 13) != 0) {
                // Switches local field 0 to the current model's birthDate. With a null model the
                // argument is null and the old registration is dropped.
                LiveData birthDateLiveData = viewModel != null ? viewModel.birthDate : null;
                this.updateLiveDataRegistration(0, birthDateLiveData);
                if (birthDateLiveData != null) {
                    // getValue is null until a value is set, and setText with null leaves
                    // birthDateText empty.
                    birthDate = (String) birthDateLiveData.getValue();
                } else {
                    birthDate = null;
                }
            } else {
                birthDate = null;
            }

            if ((dirtyFlags & 14) != 0) {
                // Same steps for local field 1 and lastDonateDate. For example, flags 1 after a
                // birthDate change skip this block because 1 & 14 is 0, so lastDonateDateText
                // keeps its text.
                LiveData lastDonateDateLiveData = viewModel != null ? viewModel.lastDonateDate : null;
                this.updateLiveDataRegistration(1, lastDonateDateLiveData);
                if (lastDonateDateLiveData != null) {
                    lastDonateDate = (String) lastDonateDateLiveData.getValue();
                } else {
                    lastDonateDate = null;
                }
            } else {
                lastDonateDate = null;
            }
        } else {
            // No relevant bit is set, so no value is read, and every block below is skipped as
            // well.
            lastDonateDate = null;
            viewModelEmail = null;
            submitHandler = null;
            birthDate = null;
            viewModelTotalDonate = null;
        }

        // Bit 8 only. The watchers and listeners are fixed, so they are attached once per full
        // rebind.
        if ((dirtyFlags & 8) != 0) {
            this.yesButton.setOnClickListener(this.yesClickListener);
            // The watcher goes in the last argument, the attribute-changed listener. The before,
            // on and after callbacks are left null.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailWatcher);
            this.lastDonateDateText.setOnClickListener(this.lastDonateDateClickListener);
            TextViewBindingAdapter.setTextWatcher(this.totalDonateInput, null, null, null, this.totalDonateWatcher);
            this.birthDateText.setOnClickListener(this.birthDateClickListener);
            this.noButton.setOnClickListener(this.noClickListener);
        }
        if ((dirtyFlags & 12) != 0) {
            // submitHandler is null when there is no view model, which removes any earlier
            // listener from the button.
            this.submitButton.setOnClickListener(submitHandler);
            // Both edit texts are written only on bits 4 and 8. A LiveData change (bit 1 or 2)
            // never overwrites what the user has typed.
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
            TextViewBindingAdapter.setText(this.totalDonateInput, viewModelTotalDonate);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.lastDonateDateText, lastDonateDate);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.birthDateText, birthDate);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is set. No child bindings are checked.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 8 is in every mask, so no pending update is
            // skipped.
            this.dirtyFlags = 8;
        }
        // Asks the base to schedule executeBindings, where bit 8 selects every block.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot that was given to updateLiveDataRegistration: 0
        // for birthDate and 1 for lastDonateDate. A true return tells the base that a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                // Registration 0 (birthDate) sets bit 1. Registration 1 goes to onLastDonateDateChanged.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return onLastDonateDateChanged(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 1 is the view model. Any other id returns false.
            case 1:
                setViewModel((IntroViewModel) variable);
                return true;
        }
        return false;
    }
}

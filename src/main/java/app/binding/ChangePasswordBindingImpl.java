/*
 * Binds a change-password layout to an IntroViewModel: it finds the views, fills the three
 * password inputs from the view model, and wires the back icon, the submit button and three text
 * watchers. setViewModel and invalidateAll only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and applies only the
 * work they select. The submit listener is created on the first rebind that sees a view model,
 * then reused, with its viewModel refreshed on each such rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;
import callback.ClickListener;

import com.briveno.alrarel.R;
import com.google.android.material.textfield.TextInputEditText;

import viewmodel.IntroViewModel;

/**
 * Change-password screen on the ChangePasswordBaseBinding views. The icon navigates back and actionButton
 * submits through a mode-0 FormClickListener. Dirty bit 1 means the view model changed and bit 2
 * means the one-time listener setup.
 */
public final class ChangePasswordBindingImpl extends ChangePasswordBaseBinding implements ClickHandler {
    /**
     * Built with code 1; onClick ignores the code, so every click on the icon means back.
     */
    public final ClickListener backPressListener;
    /**
     * Maps the ids of views that have no binding expression to slots 6 to 9 of the 10-slot array
     * that mapBindings fills; slots 0 to 5 are the root and the bound views the constructor reads.
     */
    public static final SparseIntArray viewIndexMap =  new SparseIntArray();
    static {
        viewIndexMap.put(R.id.pageHeader, 6);
        viewIndexMap.put(R.id.searchResultTxt, 7);
        viewIndexMap.put(R.id.textField, 8);
        viewIndexMap.put(R.id.errorTxtChangePass, 9);
    }
    /**
     * Each watcher is passed as the textAttrChanged listener of one input, so it hears about every
     * text change there; they are attached only when bit 2 is set.
     */
    public final FormTextListener confirmPasswordWatcher = new FormTextListener(this,0);
    public final FormTextListener oldPasswordWatcher = new FormTextListener(this,1);
    public final FormTextListener newPasswordWatcher = new FormTextListener(this,2);
    /**
     * Stays null until executeBindings runs with a non-null view model, then is kept for later
     * rebinds.
     */
    public FormClickListener changePasswordListener;
    /**
     * The constructor's invalidateAll overwrites this starting value with 2.
     */
    public long dirtyFlags = -1;

    public ChangePasswordBindingImpl(View rootView, DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, mapBindings(
                bindingComponent, rootView,
                10, null, viewIndexMap
        ));
    }

    /**
     * Slot 9 is errorTxtChangePass from viewIndexMap; slots 1 to 5 are the tagged views, and their
     * order in the call follows the base class parameters.
     */
    private ChangePasswordBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, rootView,
                ImageView.class.cast(bindings[1]),
                Button.class.cast(bindings[5]),
                TextInputEditText.class.cast(bindings[4]),
                TextInputEditText.class.cast(bindings[2]),
                TextView.class.cast(bindings[9]),
                TextInputEditText.class.cast(bindings[3])
        );
        this.icon.setTag(null);
        this.actionButton.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.oldPasswordInput.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.newPasswordInput.setTag(null);
        setRootTag(rootView);
        // Created before invalidateAll, so it exists when the bit-2 work in executeBindings sets
        // it on the icon.
        backPressListener = new ClickListener(this,1);
        invalidateAll();
    }


    @Override
    public final void onClick(int clickCode) {
        // With no view model bound yet, the back click is ignored.
        if((viewModel != null)){
            viewModel.activity.onBackPressed();
        }
    }

    @Override
    public final void setViewModel(@Nullable IntroViewModel viewModel) {
        this.viewModel = viewModel;
        // executeBindings reads and clears dirtyFlags under the same lock, so this bit cannot be
        // lost between its read and its reset.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Property id 1 is the same id setVariable accepts for the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        FormClickListener tempChangePasswordListener;
        String viewModelOldPassword;
        String viewModelNewPassword;
        String viewModelConfirmPassword;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 3 covers both bits, so a view model change (flags 1) and a full invalidate (flags
        // 2) both reload the passwords. Example: constructor gives 2, setViewModel makes it 3, and
        // one rebind does all the work. The view model's fields are read only here, since
        // onFieldChange observes nothing.
        if ((flags & 3L) != 0L && viewModel != null) {
            viewModelOldPassword = viewModel.oldPassword;
            viewModelNewPassword = viewModel.newPassword;
            viewModelConfirmPassword = viewModel.confirmPassword;
            tempChangePasswordListener = this.changePasswordListener;
            if (tempChangePasswordListener == null) {
                // Mode 0 selects the change-password checks in FormClickListener.
                tempChangePasswordListener = new FormClickListener(0);
                this.changePasswordListener = tempChangePasswordListener;
            }
            // Reassigned on every rebind, so after a new view model is set the next click uses it.
            tempChangePasswordListener.viewModel = viewModel;
        }else{
            // With no view model, the button gets a null listener and the inputs are cleared in
            // the block below.
            viewModelOldPassword = null;
            viewModelNewPassword = null;
            viewModelConfirmPassword = null;
            tempChangePasswordListener = null;
        }
        // Bit 2 is set only by invalidateAll, so the icon listener and the watchers are attached
        // on a full rebind and not on a plain setViewModel.
        if ((flags & 2L) != 0L){
            this.icon.setOnClickListener(backPressListener);
            TextViewBindingAdapter.setTextWatcher(confirmPasswordInput, null,null, null,confirmPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(oldPasswordInput, null,null, null,oldPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(newPasswordInput, null,null, null,newPasswordWatcher);
        }

        if ((flags & 3L) != 0L){
            this.actionButton.setOnClickListener(tempChangePasswordListener);
            // confirmPasswordInput shows confirmPassword, oldPasswordInput shows oldPassword and newPasswordInput shows newPassword.
            TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelConfirmPassword);
            TextViewBindingAdapter.setText(this.oldPasswordInput, viewModelOldPassword);
            TextViewBindingAdapter.setText(this.newPasswordInput, viewModelNewPassword);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 2 rather than adding to it, but mask 3 in executeBindings still reloads the
            // view model values.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever forces a rebind.
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 1 is the view model; other ids return false so callers know the variable was not
        // taken.
        if (1 == variableId) {
            setViewModel((IntroViewModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}

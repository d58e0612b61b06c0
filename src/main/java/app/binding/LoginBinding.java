/*
 * Connects the login layout to an IntroViewModel and makes the container view open ContactActivity
 * when tapped. The constructor maps the views, stores them in the base class, creates one
 * ClickListener and requests the first binding pass. That pass sees bit 2 and attaches the
 * listener to the container. Later setViewModel calls set only bit 1, which executeBindings
 * ignores. onClick reads the current view model at tap time, so a model set after the listener was
 * attached is still used.
 */
package app.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.ContactActivity;
import viewmodel.IntroViewModel;
import callback.ClickHandler;
import callback.ClickListener;

public final class LoginBinding extends LoginBaseBinding implements ClickHandler {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each value is this view's slot in the array that mapBindings fills. Slot 0 is the root
        // and slot 1 is container, and both are found by their tags.
        VIEW_IDS.put(R.id.scrollView3, 2);
        VIEW_IDS.put(R.id.logoAndName, 3);
        VIEW_IDS.put(R.id.AppLogo, 4);
        VIEW_IDS.put(R.id.textLogo, 5);
        VIEW_IDS.put(R.id.motoText, 6);
        VIEW_IDS.put(R.id.userImageIconLoginPage, 7);
        VIEW_IDS.put(R.id.usernameTxt, 8);
        VIEW_IDS.put(R.id.passwordImgAndExitLayout, 9);
        VIEW_IDS.put(R.id.userPasswordIconLoginPage, 10);
        VIEW_IDS.put(R.id.passwordTxt, 11);
        VIEW_IDS.put(R.id.forgetPassword, 12);
        VIEW_IDS.put(R.id.loginButton, 13);
        VIEW_IDS.put(R.id.linearLayout2, 14);
        VIEW_IDS.put(R.id.SignUpTxt, 15);
    }

    // Bit 1: view model changed, bit 2: initial binding of the click listener.
    public long dirtyFlags = -1;
    /**
     * Created once, with this binding, which implements ClickHandler, and then reused for every
     * attach.
     */
    public final ClickListener clickListener;

    public LoginBinding(View view, DataBindingComponent bindingComponent) {
        // The array needs 16 slots: ids fill slots 2 to 15, and slots 0 and 1 come from tags.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, null, VIEW_IDS));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent,
                view,
                (TextView) bindings[15],
                (LinearLayout) bindings[1],
                (TextView) bindings[12],
                (Button) bindings[13],
                (EditText) bindings[8],
                (EditText) bindings[11]);
        // Clears the tags that identified the container and root during mapping, now that both
        // views are held.
        this.container.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Assigned before invalidateAll so the pass it schedules finds the listener ready to
        // attach.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, leaving only bit 2 set, so the first pass
            // attaches the listener even when no view model is set.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is routed to setViewModel. Any other id returns false, so the caller knows
        // the variable was not taken.
        if (1 == variableId) {
            setViewModel((IntroViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(IntroViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Sets bit 1 under the lock, so a concurrent executeBindings either picks it up or
            // leaves it for the next pass.
            dirtyFlags |= 1;
        }
        // Notifies observers of this binding that property 1 changed, then schedules a pass. That
        // pass finds only bit 1 and does no view work.
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the reset happen under one lock, so any flag set after this point
            // survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only bit 2 attaches the listener. For example, after setViewModel alone the flags are 1,
        // and 1 & 2 is 0, so the listener attached earlier stays as it is.
        if ((dirtyFlags & 2) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
    }

    /**
     * sourceId is not read, so every click routed here takes the same path.
     */
    @Override
    public final void onClick(int sourceId) {

        // Read into a local so that the null check and the use below see the same model.
        IntroViewModel viewModel = this.viewModel;

        // With no view model set, a tap does nothing.
        if (viewModel != null) {
            // The view model's activity serves both as the context for the intent and as the
            // component that starts it.
            Intent intent = new Intent(viewModel.activity, ContactActivity.class);
            viewModel.activity.startActivity(intent);
        }
    }
}

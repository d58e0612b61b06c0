/*
 * Binds the sign-up screen to an IntroViewModel. The constructor maps 12 slots, hands nine views
 * to SignUpFormBinding in that class's argument order, and builds two click listeners.
 * executeBindings attaches the listeners to the icon (source 1) and to captionText (source 2), but
 * only on a full invalidate. onClick reads mViewModel at click time: source 1 calls the activity's
 * back press, and source 2 opens PrivacyPolicyActivity. This class sets no text and registers no
 * watchers, so field input is not copied into the view model here.
 */
package app.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.PrivacyPolicyActivity;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import viewmodel.IntroViewModel;

public final class SignUpBinding extends SignUpFormBinding implements callback.ClickHandler {
  /**
   * Slots 0 to 2 (root, icon, captionText) are bound views; slots 3 to 11 are found by id. The
   * pageHeader and countryCodeTxt entries are not passed on to the base class.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pageHeader, 3);
    sViewsWithIds.put(R.id.nameTxt, 4);
    sViewsWithIds.put(R.id.countryCodeTxt, 5);
    sViewsWithIds.put(R.id.numberTxt, 6);
    sViewsWithIds.put(R.id.bloodGroupSpinner, 7);
    sViewsWithIds.put(R.id.passwordTxt, 8);
    sViewsWithIds.put(R.id.rePasswordTxt, 9);
    sViewsWithIds.put(R.id.privacyCheckBox, 10);
    sViewsWithIds.put(R.id.signUpButton, 11);
  }
  // listeners
  @Nullable
  public final callback.ClickListener mCallback3;
  @Nullable
  public final callback.ClickListener mCallback4;

  public SignUpBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // The array size is 12 because the highest slot in use is 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Mapping into the base constructor: nameInput is nameTxt (slot 4), phoneInput is numberTxt
    // (6), passwordInput is passwordTxt (8), confirmPasswordInput is rePasswordTxt (9). countryCodeTxt (5) is not
    // kept.
    super(bindingComponent, root
        , (ImageView) bindings[1]
        , (SearchableSpinner) bindings[7]
        , (EditText) bindings[4]
        , (EditText) bindings[6]
        , (EditText) bindings[8]
        , (TextView) bindings[2]
        , (CheckBox) bindings[10]
        , (EditText) bindings[9]
        , (Button) bindings[11]
        );
    // The icon comes from slot 1 and captionText from slot 2, and both have their tags cleared
    // once they are held in fields.
    this.icon.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.captionText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new callback.ClickListener(this, 1);
    // mCallback3 (id 1) goes on the icon and mCallback4 (id 2) goes on captionText, and onClick
    // switches on these ids.
    mCallback4 = new callback.ClickListener(this, 2);
    // Replaces the all-bits field initializer with 0x2, so the first executeBindings attaches both
    // listeners.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the view model; any other id returns false.
    if (1 == variableId) {
      setViewModel((IntroViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable IntroViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is never tested in executeBindings, so a new model changes only what onClick
      // reads.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Listeners are attached only after invalidateAll, not after setViewModel.
    if ((dirtyFlags & 0x2L) != 0) {
        this.icon.setOnClickListener(mCallback3);
        this.captionText.setOnClickListener(mCallback4);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId) {
    switch(sourceId) {
      case 1: {
        // viewModel
        IntroViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set, a tap on the icon does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Back navigation is delegated to the activity that the view model holds.
            viewModel.activity.onBackPressed();
        }
        break;
      }
      case 2: {
        // viewModel
        IntroViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // The view model's activity serves both as the context and as the starter of the
            // explicit intent.
            viewModel.activity.startActivity(new Intent(viewModel.activity, PrivacyPolicyActivity.class));
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}

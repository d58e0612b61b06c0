/*
 * Finds the reset-password views and keeps four of them, but binds no data. The public constructor
 * maps the root into an 8-slot array. The private one casts slots into the base fields, clears the
 * root tag and calls invalidateAll, which sets the dirty flag to 1 and requests a rebind.
 * executeBindings only clears that flag again, so hasPendingBindings turns false after the first
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.briveno.alrarel.R;

/**
 * Binding for the change-password layout. It has no expressions, so a rebind only clears the dirty
 * flags.
 */
public final class ResetPasswordBinding extends ResetPasswordBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots of the 8-entry bindings array; slot 0 is the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pageHeader, 1);
    sViewsWithIds.put(R.id.backBtn, 2);
    sViewsWithIds.put(R.id.searchResultTxt, 3);
    sViewsWithIds.put(R.id.newPassTxt, 4);
    sViewsWithIds.put(R.id.confirmPassTxt, 5);
    sViewsWithIds.put(R.id.errorTxtChangePass, 6);
    sViewsWithIds.put(R.id.changePasswordBtn, 7);
  }

  public ResetPasswordBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings fills slot 0 with the root and slots 1 to 7 from sViewsWithIds. The null
    // argument means no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  /**
   * backButton is slot 2, resetButton slot 7, confirmPasswordInput slot 5 and newPasswordInput
   * slot 4.
   */
  private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3 and 6 are looked up but not kept.
    super(bindingComponent, root
        , (ImageView) bindings[2]
        , (Button) bindings[7]
        , (EditText) bindings[5]
        , (EditText) bindings[4]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // The mDirtyFlags initializer has already set all bits by this point, and invalidateAll
    // replaces them with 1.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // The flags are only read or written under this lock.
    synchronized(this) {
        // The value is assigned, not ORed, because 1 is the only flag.
        mDirtyFlags = 0x1L;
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
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No LiveData or observable is registered, so there is no field change to handle.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

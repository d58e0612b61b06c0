/*
 * Connects a make-request layout to the fields of MakeRequestBaseBinding, with no bound
 * expressions. The constructor has mapBindings fill a 16-slot array from the layout and passes its
 * entries, cast, to the base class. invalidateAll sets dirtyFlags to 1 and executeBindings sets it
 * back to 0 with nothing else done, so hasPendingBindings is true only between those calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.briveno.alrarel.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public final class MakeRequestBinding extends MakeRequestBaseBinding {

  /**
   * Maps each view id to its slot in the array; slots 0 and 1 are not listed here and are read as
   * the root RelativeLayout and a LinearLayout.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.blood_group_view, 2);
    VIEW_IDS.put(R.id.patientNameMakeRequest, 3);
    VIEW_IDS.put(R.id.stateSpinner, 4);
    VIEW_IDS.put(R.id.locationMakeRequest, 5);
    VIEW_IDS.put(R.id.dateMakeRequest, 6);
    VIEW_IDS.put(R.id.timeMakeRequest, 7);
    VIEW_IDS.put(R.id.unitMakeRequest, 8);
    VIEW_IDS.put(R.id.maleBtnMakeRequest, 9);
    VIEW_IDS.put(R.id.femaleBtnMakeRequest, 10);
    VIEW_IDS.put(R.id.relationMakeRequest, 11);
    VIEW_IDS.put(R.id.friendTxt, 12);
    VIEW_IDS.put(R.id.familyTxt, 13);
    VIEW_IDS.put(R.id.numberMakeRequest, 14);
    VIEW_IDS.put(R.id.submitMakeRequest, 15);
  }

  public long dirtyFlags = -1;

  public MakeRequestBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    // 16 slots, one more than the highest slot, 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
  }

  private MakeRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        bindings[2] != null ? BloodGroupViewBinding
            .bind((View) bindings[2]) : null,
        (TextView) bindings[6],
        (TextView) bindings[13],
        (Button) bindings[10],
        (TextView) bindings[12],
        (EditText) bindings[5],
        (Button) bindings[9],
        (EditText) bindings[14],
        (EditText) bindings[3],
        (EditText) bindings[11],
        (SearchableSpinner) bindings[4],
        (Button) bindings[15],
        (TextView) bindings[7],
        (EditText) bindings[8]);
    ((RelativeLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    // Links the root view to this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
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
    // Reports every variable as handled without storing it; executeBindings applies no values, so
    // none would be used.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}

/*
 * Finds the donation-history layout's views, hands eleven of them to the base class, and runs a
 * binding cycle that applies no data. The constructor maps the views into an array by tag and id,
 * casts the needed slots into the base fields, then marks the binding dirty. executeBindings only
 * clears that flag, so hasPendingBindings turns false after the first pass and stays false until
 * invalidateAll runs again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.briveno.alrarel.R;

public final class DonationHistoryBinding extends DonationHistoryBaseBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, which
   * is found by its tag rather than listed here.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.pageHeader, 1);
    VIEW_IDS.put(R.id.backBtn, 2);
    VIEW_IDS.put(R.id.searchResultTxt, 3);
    VIEW_IDS.put(R.id.NotificationNestedScroll, 4);
    VIEW_IDS.put(R.id.titleTxt, 5);
    VIEW_IDS.put(R.id.locationTxt, 6);
    VIEW_IDS.put(R.id.makeHistoryDonateDateCardView, 7);
    VIEW_IDS.put(R.id.makeHistoryDonateDate, 8);
    VIEW_IDS.put(R.id.makeHistorySelectImage, 9);
    VIEW_IDS.put(R.id.newDonateTypeBtn, 10);
    VIEW_IDS.put(R.id.oldDonateTypeBtn, 11);
    VIEW_IDS.put(R.id.historyTypeTxt, 12);
    VIEW_IDS.put(R.id.findItFromAlraRelBtn, 13);
    VIEW_IDS.put(R.id.findItFromOtherBtn, 14);
    VIEW_IDS.put(R.id.submitButton, 15);
  }

  /**
   * The value -1 sets every bit. The constructor's invalidateAll overwrites it with 1 before any
   * binding pass runs.
   */
  public long dirtyFlags = -1;

  public DonationHistoryBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    // The array needs 16 slots because the highest mapped slot is 15, plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
  }

  private DonationHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (ImageView) bindings[2],
        (Button) bindings[13],
        (Button) bindings[14],
        (TextView) bindings[12],
        (EditText) bindings[6],
        (TextView) bindings[8],
        (ImageView) bindings[9],
        (Button) bindings[10],
        (Button) bindings[11],
        (Button) bindings[15],
        (EditText) bindings[5]);
    ((RelativeLayout) bindings[0]).setTag(null);
    // Attaches this binding to the root view so it can be recovered from that view later.
    setRootTag(root);
    // Sets the single dirty bit and schedules a pass, so hasPendingBindings is true until
    // executeBindings runs.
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing needs applying, so a pass only marks the binding clean. It does so under the same
      // lock that invalidateAll uses to write the flag.
      this.dirtyFlags = 0;
    }
  }
}

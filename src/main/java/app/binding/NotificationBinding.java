/*
 * Finds the notification layout's views by id and tag, passes five of them to the base class, and
 * runs a binding pass that applies no data. The constructor sets a single dirty bit through
 * invalidateAll. executeBindings clears it, after which hasPendingBindings reports false until
 * invalidateAll runs again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briveno.alrarel.R;

public final class NotificationBinding extends NotificationBaseBinding {

  /**
   * Maps each view id to its mapBindings slot, with slot 0 being the root. Slots 1, 3 and 8 are
   * filled but not stored in any field.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.pageHeader, 1);
    VIEW_IDS.put(R.id.backBtn, 2);
    VIEW_IDS.put(R.id.searchResultTxt, 3);
    VIEW_IDS.put(R.id.swipeNotification, 4);
    VIEW_IDS.put(R.id.NotificationNestedScroll, 5);
    VIEW_IDS.put(R.id.NotificationListRecyclerView, 6);
    VIEW_IDS.put(R.id.noDataFoundState, 7);
    VIEW_IDS.put(R.id.NotificationProgressBar, 8);
  }

  /**
   * Every bit is set until the constructor's invalidateAll writes 1.
   */
  public long dirtyFlags = -1;

  public NotificationBinding(@NonNull View root, DataBindingComponent bindingComponent) {
    // The array needs 9 slots because the ids reach slot 8, plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
  }

  private NotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (RecyclerView) bindings[6],
        (NestedScrollView) bindings[5],
        (ImageView) bindings[2],
        (LinearLayout) bindings[7],
        (SwipeRefreshLayout) bindings[4]);
    ((RelativeLayout) bindings[0]).setTag(null);
    // Lets this binding be retrieved later from the root view.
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The layout has nothing to bind, so a pass only resets the flag and ends the pending state.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}

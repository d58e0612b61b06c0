/*
 * Shows the current text of viewModel.searchResult in a header TextView. setViewModel marks the
 * model dirty and schedules a rebind. executeBindings then reads searchResult and registers it as
 * LiveData in observable slot 0, so later value changes arrive through onFieldChange.
 * onFieldChange sets a flag that leads to another pass. Any of the three flag bits causes a full
 * reread and setText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.briveno.alrarel.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import viewmodel.MainViewModel;

/**
 * Shows viewModel.searchResult in the header text. Flags: 0x1 means searchResult changed, 0x2 means
 * the view model was replaced, 0x4 means a full invalidate.
 */
public final class SearchDonorBinding extends DonorListBinding {
  /**
   * Slots 0 (root) and 1 (header text) are bound views; the other ids are reached by id only. The
   * header entry at slot 3 is not kept in any field.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.DonorListRecyclerView, 4);
    sViewsWithIds.put(R.id.noDataFoundState, 5);
    sViewsWithIds.put(R.id.searchBloodMainBody, 2);
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.searchDonorShimmer, 6);
  }
  // views
  @NonNull
  public final TextView mboundView1;
  // dirty flag
  public long mDirtyFlags = -1L;

  public SearchDonorBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // The array size is 7 because the highest slot in use is 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private SearchDonorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[4]
        , (LinearLayout) bindings[5]
        , (RelativeLayout) bindings[2]
        , (ShimmerFrameLayout) bindings[6]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    // Slot 1 is the TextView that receives the search result text.
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Replaces the all-bits field initializer with 0x4, so the first pass reads and registers
    // searchResult.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // This binding uses variable id 3 for its MainViewModel, while the IntroViewModel bindings in
    // this package use id 1.
    if (3 == variableId) {
      setViewModel((MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable MainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is ever registered, so any other slot is ignored. Returning true tells the
    // library that the change affects this binding.
    switch (localFieldId) {
      case 0 :
        // local field 0 is viewModel.searchResult
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Despite their names, these locals hold searchResult and its current value.
    LiveData<String> viewModelLoginResult = null;
    String viewModelLoginResultGetValue = null;
    MainViewModel viewModel = mViewModel;

    // The mask 0x7 covers all three bits, so a model swap, a value change or a full invalidate all
    // trigger the reread.
    if ((dirtyFlags & 0x7L) != 0) {


        if (viewModel != null) {
            // read viewModel.searchResult
            viewModelLoginResult = viewModel.searchResult;
        }
        // This runs on every pass, so slot 0 tracks the searchResult of whichever view model is
        // current, including after a swap.
        updateLiveDataRegistration(0, viewModelLoginResult);


        // getValue can still be null before any value is posted, and the text is then set from
        // null.
        if (viewModelLoginResult != null) {
            // read viewModel.searchResult.getValue()
            viewModelLoginResultGetValue = viewModelLoginResult.getValue();
        }
    }
    // The same mask is tested again, so the text is written on exactly the passes that reread the
    // value.
    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView1, viewModelLoginResultGetValue);
    }
  }
  // flag mapping
  //   bit 0 = viewModel.searchResult
}

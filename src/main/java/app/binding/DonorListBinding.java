/*
 * Abstract base for the donor-list screen. It holds the recycler, the main body, the shimmer view
 * and a MainViewModel, while a subclass supplies the binding logic and the view-model setter.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import viewmodel.MainViewModel;

public abstract class DonorListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView DonorListRecyclerView;
  @NonNull
  public final RelativeLayout searchBloodMainBody;
  @NonNull
  public final ShimmerFrameLayout searchDonorShimmer;
  /**
   * Written by the subclass's setViewModel and read on each executeBindings pass.
   */
  public MainViewModel mViewModel;
  /**
   * The noDataFoundState argument is accepted but not stored in any field.
   */
  public DonorListBinding(Object _bindingComponent, View _root
    , RecyclerView DonorListRecyclerView, LinearLayout noDataFoundState, RelativeLayout searchBloodMainBody,
      ShimmerFrameLayout searchDonorShimmer) {
    // One observable slot: SearchDonorBinding registers viewModel.searchResult in slot 0 and
    // handles it in onFieldChange.
    super(_bindingComponent, _root, 1);
    this.DonorListRecyclerView = DonorListRecyclerView;
    this.searchBloodMainBody = searchBloodMainBody;
    this.searchDonorShimmer = searchDonorShimmer;
  }
  public abstract void setViewModel(@Nullable MainViewModel viewModel);
}

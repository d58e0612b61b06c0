/*
 * Binds the about-us screen to an IntroViewModel. Its work is wiring clicks, not showing data. The
 * constructor finds the views and builds three click listeners, each with a source id, and then
 * requests a first rebind. executeBindings attaches those listeners only when the full-invalidate
 * flag 0x2 is set, so this happens once after construction. Each click goes back through onClick,
 * which reads mViewModel at click time. A missing view model therefore turns every click into a
 * no-op, and a new view model takes effect without any rebind.
 */
package app.binding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.briveno.alrarel.R;

import viewmodel.IntroViewModel;

public final class AboutUsBinding extends ToolbarImageBinding implements callback.ClickHandler {
  /**
   * Maps each layout id to its slot in the bindings array. Slots 4 to 8 are reached by id only;
   * slots 0 to 3 (root, icon and the two clickable rows) have their tags cleared in the
   * constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.AIUBSolutionLogo, 6);
    sViewsWithIds.put(R.id.linearLayout, 4);
    sViewsWithIds.put(R.id.textLogo, 5);
    sViewsWithIds.put(R.id.version_txt, 7);
    sViewsWithIds.put(R.id.aboutUsWebView, 8);
  }
  // views
  @NonNull
  public final LinearLayout mboundView2;
  @NonNull
  public final LinearLayout mboundView3;
  // listeners
  @Nullable
  public final callback.ClickListener mCallback7;
  @Nullable
  public final callback.ClickListener mCallback8;
  @Nullable
  public final callback.ClickListener mCallback6;

  public AboutUsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // The array size is 9 because the highest slot in use is 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private AboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        );
    // These views were located through their tags during mapping, and those tags are cleared now
    // that the references are held in fields.
    this.icon.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new callback.ClickListener(this, 3);
    // Source ids decide routing in onClick: mCallback8 (id 1) goes on the icon, mCallback6 (id 2)
    // on mboundView2, and mCallback7 (id 3) on mboundView3.
    mCallback8 = new callback.ClickListener(this, 1);
    mCallback6 = new callback.ClickListener(this, 2);
    // The field initializer (all bits set) runs before this body, so invalidateAll replaces it
    // with 0x2 and the first executeBindings attaches the listeners.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any bits left pending are replaced by the single
        // full-invalidate bit.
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
    // Variable id 1 is the view model; any other id is reported as not handled.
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
      // Only bit 0x1 is set, and executeBindings never tests it, so swapping the model causes no
      // view updates.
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
    // The flags are read and cleared under the lock, so a change that arrives during binding sets
    // fresh bits for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Listeners are attached only on a full invalidate, never on a view-model change.
    if ((dirtyFlags & 0x2L) != 0) {
        this.icon.setOnClickListener(mCallback8);
        this.mboundView2.setOnClickListener(mCallback6);
        this.mboundView3.setOnClickListener(mCallback7);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId) {
    switch(sourceId) {
      case 1: {
        // The field is copied to a local so the null check and the use see the same reference.
        IntroViewModel viewModel = mViewModel;
        if (viewModel != null) {
          // open the page in the Facebook app, falling back to the browser
          try {
            // If no installed app handles this deep-link scheme, startActivity throws
            // ActivityNotFoundException and the catch opens the https page instead.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/123456789012345"));
            viewModel.activity.startActivity(intent);
          } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.facebook.com/123456789012345"));
            viewModel.activity.startActivity(intent);
          }
        }
        break;
      }
      case 2: {
        IntroViewModel viewModel = mViewModel;
        if (viewModel != null) {
          // Clicks on mboundView2 are handed to the view model.
          viewModel.openFacebookPageFirst();
        }
        break;
      }
      case 3: {
        IntroViewModel viewModel = mViewModel;
        if (viewModel != null) {
          // Clicks on mboundView3 are handed to the view model's second page method.
          viewModel.openFacebookPageSecond();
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

/*
 * Abstract base for bindings whose layout tracks one icon ImageView and an IntroViewModel, as
 * AboutUsBinding does.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import viewmodel.IntroViewModel;

public abstract class ToolbarImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;
  public IntroViewModel mViewModel;
  public ToolbarImageBinding(Object _bindingComponent, View _root, ImageView icon) {
    // No observable slots are reserved.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
  }
  public abstract void setViewModel(@Nullable IntroViewModel viewModel);
}

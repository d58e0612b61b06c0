/*
 * Declares the change-password views and an IntroViewModel slot for a concrete data binding to
 * fill. The subclass constructor passes in the six views, which are stored once in final fields.
 * Its setViewModel implementation decides how the model reaches those views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import viewmodel.IntroViewModel;

public abstract class ChangePasswordBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;
  @NonNull
  public final TextInputEditText confirmPasswordInput;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView messageText;
  @NonNull
  public final TextInputEditText oldPasswordInput;
  @NonNull
  public final TextInputEditText newPasswordInput;
  public IntroViewModel viewModel;
  /**
   * Argument order is not field order: icon, actionButton, confirmPasswordInput, oldPasswordInput, messageText,
   * newPasswordInput. Subclasses must pass views in this order.
   */
  public ChangePasswordBaseBinding(Object _bindingComponent, View _root
    , ImageView icon, Button actionButton, TextInputEditText confirmPasswordInput, TextInputEditText oldPasswordInput,
      TextView messageText, TextInputEditText newPasswordInput) {
    // No observable local fields.
    super(_bindingComponent, _root, 0);
    // Each field is set from the parameter of the same name, so only the parameter order matters
    // to callers.
    this.actionButton = actionButton;
    this.confirmPasswordInput = confirmPasswordInput;
    this.icon = icon;
    this.messageText = messageText;
    this.oldPasswordInput = oldPasswordInput;
    this.newPasswordInput = newPasswordInput;
  }
  public abstract void setViewModel(@Nullable IntroViewModel viewModel);
}

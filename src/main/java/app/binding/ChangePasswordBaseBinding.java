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
  public final TextInputEditText firstEdit;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView messageText;
  @NonNull
  public final TextInputEditText secondEdit;
  @NonNull
  public final TextInputEditText thirdEdit;
  public IntroViewModel viewModel;
  /**
   * Argument order is not field order: icon, actionButton, firstEdit, secondEdit, messageText,
   * thirdEdit. Subclasses must pass views in this order.
   */
  public ChangePasswordBaseBinding(Object _bindingComponent, View _root
    , ImageView icon, Button actionButton, TextInputEditText firstEdit, TextInputEditText secondEdit,
      TextView messageText, TextInputEditText thirdEdit) {
    // No observable local fields.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.firstEdit = firstEdit;
    this.icon = icon;
    this.messageText = messageText;
    this.secondEdit = secondEdit;
    this.thirdEdit = thirdEdit;
  }
  public abstract void setViewModel(@Nullable IntroViewModel viewModel);
}

/*
 * Abstract base for the sign-up screen. It holds nine form views and an IntroViewModel. A subclass
 * fills the views through the constructor and implements setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import viewmodel.IntroViewModel;

public abstract class SignUpFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView captionText;
  @NonNull
  public final CheckBox agreeCheckBox;
  @NonNull
  public final EditText passwordInput;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final EditText phoneInput;
  @NonNull
  public final SearchableSpinner bloodGroupSpinner;
  @NonNull
  public final Button signUpButton;
  @NonNull
  public final EditText confirmPasswordInput;
  @NonNull
  public final EditText nameInput;
  /**
   * Set by the subclass's setViewModel and read when a click is handled.
   */
  public IntroViewModel mViewModel;
  /**
   * Argument order is not field order: icon, bloodGroupSpinner, nameInput, phoneInput, passwordInput,
   * captionText, agreeCheckBox, confirmPasswordInput, signUpButton. Swapping two EditText arguments still
   * compiles.
   */
  public SignUpFormBinding(Object _bindingComponent, View _root
    , ImageView icon, SearchableSpinner bloodGroupSpinner, EditText nameInput, EditText phoneInput,
      EditText passwordInput, TextView captionText, CheckBox agreeCheckBox, EditText confirmPasswordInput,
      Button signUpButton) {
    // Zero observable slots, because nothing in this layout is observed for changes.
    super(_bindingComponent, _root, 0);
    this.captionText = captionText;
    this.agreeCheckBox = agreeCheckBox;
    this.passwordInput = passwordInput;
    this.icon = icon;
    this.phoneInput = phoneInput;
    this.bloodGroupSpinner = bloodGroupSpinner;
    this.signUpButton = signUpButton;
    this.confirmPasswordInput = confirmPasswordInput;
    this.nameInput = nameInput;
  }
  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable IntroViewModel viewModel);
}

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
  public final CheckBox checkBox;
  @NonNull
  public final EditText firstEdit;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final EditText secondEdit;
  @NonNull
  public final SearchableSpinner spinner;
  @NonNull
  public final Button submitButton;
  @NonNull
  public final EditText thirdEdit;
  @NonNull
  public final EditText fourthEdit;
  public IntroViewModel mViewModel;
  // The names SignUpActivity and its listeners use for the same views.
  public final EditText nameInput, numberInput, phoneInput, passwordInput, confirmPasswordInput;
  public final SearchableSpinner bloodGroupSpinner;
  public final CheckBox agreeCheckBox;
  public final Button createButton, signUpButton;
  /**
   * Argument order is not field order: icon, spinner, fourthEdit, secondEdit, firstEdit,
   * captionText, checkBox, thirdEdit, submitButton. Swapping two EditText arguments still
   * compiles.
   */
  public SignUpFormBinding(Object _bindingComponent, View _root
    , ImageView icon, SearchableSpinner spinner, EditText fourthEdit, EditText secondEdit,
      EditText firstEdit, TextView captionText, CheckBox checkBox, EditText thirdEdit,
      Button submitButton) {
    // No observable local fields.
    super(_bindingComponent, _root, 0);
    this.captionText = captionText;
    this.checkBox = checkBox;
    this.firstEdit = firstEdit;
    this.icon = icon;
    this.secondEdit = secondEdit;
    this.spinner = spinner;
    this.submitButton = submitButton;
    this.thirdEdit = thirdEdit;
    this.fourthEdit = fourthEdit;
    this.nameInput = fourthEdit;
    this.numberInput = this.phoneInput = secondEdit;
    this.passwordInput = firstEdit;
    this.confirmPasswordInput = thirdEdit;
    this.bloodGroupSpinner = spinner;
    this.agreeCheckBox = checkBox;
    this.createButton = this.signUpButton = submitButton;
  }
  public abstract void setViewModel(@Nullable IntroViewModel viewModel);
}

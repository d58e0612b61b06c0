/*
 * Holds typed references to a profile screen's display views (avatars, blood group, donation
 * count, dates) and input views (name, email, phone, address, gender buttons, blood group
 * spinner), plus the ProfileViewModel it binds. A subclass passes all 22 views to the constructor,
 * which stores each once in a final field. The subclass must also implement setViewModel, the only
 * abstract member here.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;
import viewmodel.ProfileViewModel;

public abstract class ProfileEditBaseBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Spinner bloodGroupSpinner;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView dateOfBirthText;

  @NonNull
  public final LinearLayout editFormLayout;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final Button femaleButton;

  @NonNull
  public final TextInputEditText fullNameInput;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView lastDonateDateText;

  @NonNull
  public final Button maleButton;

  @NonNull
  public final TextView bloodGroupText;

  @NonNull
  public final Button otherButton;

  @NonNull
  public final EditText addressText;

  @NonNull
  public final CircleImageView selectImageButton;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final TextView donateCountText;

  @NonNull
  public final MaterialTextView formPhoneText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final CircleImageView editAvatarImage;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * This field starts null and nothing in this class assigns it, so any reader must allow for null
   * until a setViewModel implementation stores a model.
   */
  public ProfileViewModel viewModel;

  /**
   * There are 22 view arguments, and several of them share a type. Examples are the five
   * TextViews, the five Buttons and the three CircleImageViews. A reordering compiles but binds
   * the wrong views.
   */
  public ProfileEditBaseBinding(Object _bindingComponent, View _root, ImageView backButton,
      Spinner bloodGroupSpinner, Button cancelButton, TextView dateOfBirthText, LinearLayout editFormLayout,
      TextView editButton, TextInputEditText emailInput, Button femaleButton,
      TextInputEditText fullNameInput, LinearLayout summaryLayout, TextView lastDonateDateText, Button maleButton,
      TextView bloodGroupText, Button otherButton, EditText addressText, CircleImageView selectImageButton,
      Button updateButton, TextView donateCountText, MaterialTextView formPhoneText,
      CircleImageView avatarImage, CircleImageView editAvatarImage, LinearLayout infoLayout) {
    // 13 is the number of observable local fields. ViewDataBinding sizes its per-field listener
    // storage from this count.
    super(_bindingComponent, _root, 13);
    this.backButton = backButton;
    this.bloodGroupSpinner = bloodGroupSpinner;
    this.cancelButton = cancelButton;
    this.dateOfBirthText = dateOfBirthText;
    this.editFormLayout = editFormLayout;
    this.editButton = editButton;
    this.emailInput = emailInput;
    this.femaleButton = femaleButton;
    this.fullNameInput = fullNameInput;
    this.summaryLayout = summaryLayout;
    this.lastDonateDateText = lastDonateDateText;
    this.maleButton = maleButton;
    this.bloodGroupText = bloodGroupText;
    this.otherButton = otherButton;
    this.addressText = addressText;
    this.selectImageButton = selectImageButton;
    this.updateButton = updateButton;
    this.donateCountText = donateCountText;
    this.formPhoneText = formPhoneText;
    this.avatarImage = avatarImage;
    this.editAvatarImage = editAvatarImage;
    this.infoLayout = infoLayout;
  }

  /**
   * Subclasses decide how the model is stored and how it reaches the views.
   */
  public abstract void setViewModel(ProfileViewModel viewModel);
}

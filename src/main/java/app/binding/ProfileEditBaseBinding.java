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

/**
 * Holds the profile editing views and a view model. The abstract setter leaves it to the subclass
 * how setting the view model triggers a rebind.
 */
public abstract class ProfileEditBaseBinding extends ViewDataBinding {

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextInputEditText phoneEdit;

  @NonNull
  public final Button editPhotoButton;

  @NonNull
  public final TextInputEditText emailEdit;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final EditText bioEdit;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final Button changePhotoButton;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final CircleImageView badgeImage;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Not final, unlike the view fields, because the view model is replaced through setViewModel
   * after construction.
   */
  public ProfileViewModel viewModel;
  // The names ProfileActivity's listeners use for the same views.
  public final Button maleButton, femaleButton, otherButton, updateButton;
  public final Spinner bloodGroupSpinner;
  public final TextInputEditText fullNameInput, emailInput;
  public final TextView dateOfBirthText, noteInput;
  public final EditText addressText;

  /**
   * There are 22 view arguments, and several of them share a type. Examples are the five
   * TextViews, the four Buttons and the three CircleImageViews. A reordering compiles but binds
   * the wrong views.
   */
  public ProfileEditBaseBinding(Object _bindingComponent, View _root, ImageView headerImage,
      Spinner categorySpinner, Button saveButton, TextView nameText, LinearLayout detailsLayout,
      TextView phoneText, TextInputEditText phoneEdit, Button editPhotoButton,
      TextInputEditText emailEdit, LinearLayout addressLayout, TextView cityText, Button cancelButton,
      TextView countryText, Button logoutButton, EditText bioEdit, CircleImageView profileImage,
      Button changePhotoButton, TextView roleText, MaterialTextView titleText,
      CircleImageView avatarImage, CircleImageView badgeImage, LinearLayout footerLayout) {
    // Reserves 13 observed local fields, so a subclass may watch field ids 0 to 12. Any higher id
    // is outside this reserved range.
    super(_bindingComponent, _root, 13);
    this.headerImage = headerImage;
    this.categorySpinner = categorySpinner;
    this.saveButton = saveButton;
    this.nameText = nameText;
    this.detailsLayout = detailsLayout;
    this.phoneText = phoneText;
    this.phoneEdit = phoneEdit;
    this.editPhotoButton = editPhotoButton;
    this.emailEdit = emailEdit;
    this.addressLayout = addressLayout;
    this.cityText = cityText;
    this.cancelButton = cancelButton;
    this.countryText = countryText;
    this.logoutButton = logoutButton;
    this.bioEdit = bioEdit;
    this.profileImage = profileImage;
    this.changePhotoButton = changePhotoButton;
    this.roleText = roleText;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.footerLayout = footerLayout;
    this.maleButton = cancelButton;
    this.femaleButton = editPhotoButton;
    this.otherButton = logoutButton;
    this.updateButton = changePhotoButton;
    this.bloodGroupSpinner = categorySpinner;
    this.fullNameInput = emailEdit;
    this.emailInput = phoneEdit;
    this.dateOfBirthText = nameText;
    this.noteInput = cityText;
    this.addressText = bioEdit;
  }

  /**
   * The subclass stores the model and must schedule a rebind.
   */
  public abstract void setViewModel(ProfileViewModel viewModel);
}

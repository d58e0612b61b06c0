/*
 * Holds typed references to a blood-request form's views, including a nested BloodGroupViewBinding
 * and a SearchableSpinner for the state. A subclass supplies all fourteen in one constructor call,
 * and each is stored once in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public abstract class MakeRequestBaseBinding extends ViewDataBinding {

  /**
   * MakeRequestBinding passes null here when slot 2 holds no view.
   */
  @NonNull
  public final BloodGroupViewBinding bloodGroupView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView familyText;

  @NonNull
  public final Button femaleButton;

  @NonNull
  public final TextView friendText;

  @NonNull
  public final EditText locationEdit;

  @NonNull
  public final Button maleButton;

  @NonNull
  public final EditText numberEdit;

  @NonNull
  public final EditText patientNameEdit;

  @NonNull
  public final EditText relationEdit;

  @NonNull
  public final SearchableSpinner stateSpinner;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final EditText unitEdit;

  /**
   * Arguments match the fields of the same name by position. Five EditTexts, four TextViews and
   * three Buttons share types, so swapping two of them compiles but binds the wrong view.
   */
  public MakeRequestBaseBinding(Object _bindingComponent, View _root,
      BloodGroupViewBinding bloodGroupView, TextView dateText, TextView familyText,
      Button femaleButton, TextView friendText, EditText locationEdit, Button maleButton,
      EditText numberEdit, EditText patientNameEdit, EditText relationEdit,
      SearchableSpinner stateSpinner, Button submitButton, TextView timeText, EditText unitEdit) {
    // Zero observable local fields are registered for this binding.
    super(_bindingComponent, _root, 0);
    this.bloodGroupView = bloodGroupView;
    this.dateText = dateText;
    this.familyText = familyText;
    this.femaleButton = femaleButton;
    this.friendText = friendText;
    this.locationEdit = locationEdit;
    this.maleButton = maleButton;
    this.numberEdit = numberEdit;
    this.patientNameEdit = patientNameEdit;
    this.relationEdit = relationEdit;
    this.stateSpinner = stateSpinner;
    this.submitButton = submitButton;
    this.timeText = timeText;
    this.unitEdit = unitEdit;
  }
}

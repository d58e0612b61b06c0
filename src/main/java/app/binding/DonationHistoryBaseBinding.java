/*
 * Holds typed references to the views of a donation-history form screen, so callers can reach them
 * without looking them up. A subclass finds the views and passes them to the constructor, which
 * stores each one in a final field that never changes afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DonationHistoryBaseBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button findFromAlraRelButton;

  @NonNull
  public final Button findFromOtherButton;

  @NonNull
  public final TextView historyTypeText;

  @NonNull
  public final EditText locationText;

  @NonNull
  public final TextView donateDateText;

  @NonNull
  public final ImageView selectImageView;

  @NonNull
  public final Button newDonateTypeButton;

  @NonNull
  public final Button oldDonateTypeButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText titleText;

  /**
   * Arguments match the fields of the same name by position. Several share a type: five Buttons,
   * two EditTexts, two TextViews and two ImageViews. Swapping two of them still compiles but binds
   * the wrong view.
   */
  public DonationHistoryBaseBinding(Object _bindingComponent, View _root,
      ImageView backButton, Button findFromAlraRelButton, Button findFromOtherButton,
      TextView historyTypeText, EditText locationText, TextView donateDateText,
      ImageView selectImageView, Button newDonateTypeButton, Button oldDonateTypeButton,
      Button submitButton, EditText titleText) {
    // The third argument is the number of observable local fields, and here it is zero because
    // this base class tracks no watched variables.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.findFromAlraRelButton = findFromAlraRelButton;
    this.findFromOtherButton = findFromOtherButton;
    this.historyTypeText = historyTypeText;
    this.locationText = locationText;
    this.donateDateText = donateDateText;
    this.selectImageView = selectImageView;
    this.newDonateTypeButton = newDonateTypeButton;
    this.oldDonateTypeButton = oldDonateTypeButton;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }
}

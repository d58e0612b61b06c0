/*
 * Declares the make-request form for a data binding with no variables. It holds eight blood-group
 * buttons; male and female buttons; patient, location, unit, relation and number edit texts; date,
 * time, friend and family texts; a SearchableSpinner; and a submit button. UpdateRequestBinding
 * maps these views from its slot array and passes them positionally to the constructor, which
 * stores each in a final field. The base is told to track no observable local fields, so nothing
 * here reacts to data changes, and callers attach their own listeners.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Abstract holder for the views of the make-request layout. Every field is final and non-null and
 * is assigned once in the constructor from the views the concrete binding supplies.
 */
public abstract class UpdateRequestBaseBinding extends ViewDataBinding {
    /**
     * The blood-group buttons use the same ids as BloodGroupViewBinding. UpdateRequestBinding
     * reads them from slots 1 to 8.
     */
    @NonNull
    public final Button abNegativeButton;
    @NonNull
    public final Button abPositiveButton;
    @NonNull
    public final Button aNegativeButton;
    @NonNull
    public final Button aPositiveButton;
    @NonNull
    public final Button bNegativeButton;
    @NonNull
    public final Button bPositiveButton;
    @NonNull
    public final Button oNegativeButton;
    @NonNull
    public final Button oPositiveButton;
    /**
     * dateText and timeText are TextViews rather than EditTexts. They are taken from slots 12 and
     * 13.
     */
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView familyText;
    @NonNull
    public final Button femaleButton;
    /**
     * friendText and familyText come from slots 18 and 19.
     */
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
    /**
     * The spinner is the searchable spinner library's class, taken from slot 10.
     */
    @NonNull
    public final SearchableSpinner stateSpinner;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final EditText unitEdit;

    /**
     * Parameters are positional and many share a type. A subclass that swaps two Buttons or two
     * EditTexts still compiles but wires the wrong view to the field.
     */
    public UpdateRequestBaseBinding(Object bindingComponent, View root, Button abNegativeButton, Button abPositiveButton, Button aNegativeButton, Button aPositiveButton, Button bNegativeButton, Button bPositiveButton, Button oNegativeButton, Button oPositiveButton,
                              TextView dateText, TextView familyText, Button femaleButton, TextView friendText, EditText locationEdit, Button maleButton,
                              EditText numberEdit, EditText patientNameEdit, EditText relationEdit, SearchableSpinner stateSpinner, Button submitButton,
                              TextView timeText, EditText unitEdit) {
        // 0 declares no observable local fields, which matches the concrete binding never handling
        // field changes.
        super(bindingComponent, root, 0);
        // @NonNull is only an annotation. A null the subclass passes in is stored here without any
        // check.
        this.abNegativeButton = abNegativeButton;
        this.abPositiveButton = abPositiveButton;
        this.aNegativeButton = aNegativeButton;
        this.aPositiveButton = aPositiveButton;
        this.bNegativeButton = bNegativeButton;
        this.bPositiveButton = bPositiveButton;
        this.oNegativeButton = oNegativeButton;
        this.oPositiveButton = oPositiveButton;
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

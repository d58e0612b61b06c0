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
    @NonNull
    public final Button ABNegBtn;
    @NonNull
    public final Button ABPosBtn;
    @NonNull
    public final Button ANegBtn;
    @NonNull
    public final Button APosBtn;
    @NonNull
    public final Button BNegBtn;
    @NonNull
    public final Button BPosBtn;
    @NonNull
    public final Button ONegBtn;
    @NonNull
    public final Button OPosBtn;
    @NonNull
    public final TextView dateMakeRequest;
    @NonNull
    public final TextView familyTxt;
    @NonNull
    public final Button femaleBtnMakeRequest;
    @NonNull
    public final TextView friendTxt;
    @NonNull
    public final EditText locationMakeRequest;
    @NonNull
    public final Button maleBtnMakeRequest;
    @NonNull
    public final EditText numberMakeRequest;
    @NonNull
    public final EditText patientNameMakeRequest;
    @NonNull
    public final EditText relationMakeRequest;
    @NonNull
    public final SearchableSpinner stateSpinner;
    @NonNull
    public final Button submitMakeRequest;
    @NonNull
    public final TextView timeMakeRequest;
    @NonNull
    public final EditText unitMakeRequest;

    /** The names UpdateRequest_Activity and its form listeners use for the same views. */
    public final Button aPosButton, aNegButton, bPosButton, bNegButton, oPosButton, oNegButton, aBPosButton, aBNegButton;
    public final Button aPositiveButton, aNegativeButton, bPositiveButton, bNegativeButton, oPositiveButton, oNegativeButton, abPositiveButton, abNegativeButton;
    public final Button maleButton, femaleButton, primaryOptionButton, secondaryOptionButton, submitButton;
    public final TextView friendTextView, familyTextView, timeInput, addressInput, dueDateInput;
    public final EditText nameInput, hospitalInput, phoneInput, quantityInput, relationInput;
    public final SearchableSpinner spinner;

    /**
     * Parameters are positional and many share a type. A subclass that swaps two Buttons or two
     * EditTexts still compiles but wires the wrong view to the field.
     */
    public UpdateRequestBaseBinding(Object bindingComponent, View root, Button ABNegBtn, Button ABPosBtn, Button ANegBtn, Button APosBtn, Button BNegBtn, Button BPosBtn, Button ONegBtn, Button OPosBtn,
                              TextView dateMakeRequest, TextView familyTxt, Button femaleBtnMakeRequest, TextView friendTxt, EditText locationMakeRequest, Button maleBtnMakeRequest,
                              EditText numberMakeRequest, EditText patientNameMakeRequest, EditText relationMakeRequest, SearchableSpinner stateSpinner, Button submitMakeRequest,
                              TextView timeMakeRequest, EditText unitMakeRequest) {
        // 0 declares no observable local fields, which matches the concrete binding never handling
        // field changes.
        super(bindingComponent, root, 0);
        this.ABNegBtn = ABNegBtn;
        this.ABPosBtn = ABPosBtn;
        this.ANegBtn = ANegBtn;
        this.APosBtn = APosBtn;
        this.BNegBtn = BNegBtn;
        this.BPosBtn = BPosBtn;
        this.ONegBtn = ONegBtn;
        this.OPosBtn = OPosBtn;
        this.dateMakeRequest = dateMakeRequest;
        this.familyTxt = familyTxt;
        this.femaleBtnMakeRequest = femaleBtnMakeRequest;
        this.friendTxt = friendTxt;
        this.locationMakeRequest = locationMakeRequest;
        this.maleBtnMakeRequest = maleBtnMakeRequest;
        this.numberMakeRequest = numberMakeRequest;
        this.patientNameMakeRequest = patientNameMakeRequest;
        this.relationMakeRequest = relationMakeRequest;
        this.stateSpinner = stateSpinner;
        this.submitMakeRequest = submitMakeRequest;
        this.timeMakeRequest = timeMakeRequest;
        this.unitMakeRequest = unitMakeRequest;
        aPositiveButton = aPosButton = APosBtn;
        aNegativeButton = aNegButton = ANegBtn;
        bPositiveButton = bPosButton = BPosBtn;
        bNegativeButton = bNegButton = BNegBtn;
        oPositiveButton = oPosButton = OPosBtn;
        oNegativeButton = oNegButton = ONegBtn;
        abPositiveButton = aBPosButton = ABPosBtn;
        abNegativeButton = aBNegButton = ABNegBtn;
        primaryOptionButton = maleButton = maleBtnMakeRequest;
        secondaryOptionButton = femaleButton = femaleBtnMakeRequest;
        submitButton = submitMakeRequest;
        friendTextView = friendTxt;
        familyTextView = familyTxt;
        timeInput = timeMakeRequest;
        addressInput = dueDateInput = dateMakeRequest;
        nameInput = patientNameMakeRequest;
        hospitalInput = locationMakeRequest;
        phoneInput = numberMakeRequest;
        quantityInput = unitMakeRequest;
        relationInput = relationMakeRequest;
        spinner = stateSpinner;
    }
}

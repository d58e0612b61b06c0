/*
 * Locates the make-request views and passes them to UpdateRequestBaseBinding, binding no data. The
 * public constructor maps the root into a 22-slot array using viewIndexMap. The private one casts
 * each slot in superclass parameter order, clears the root tag, stores the binding on the root and
 * calls invalidateAll. That sets one dirty bit and requests a rebind; executeBindings just clears
 * it, and field changes and variables are ignored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.briveno.alrarel.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Binding with no variables or expressions. It only locates the views, so executeBindings has
 * nothing to apply.
 */
public final class UpdateRequestBinding extends UpdateRequestBaseBinding {

    /**
     * Every view here is untagged and found by id. The slot numbers must match the casts in the
     * constructor.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        // The map is built once when the class loads and is shared by every instance.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.APosBtn, 1);
        viewIndexMap.put(R.id.ANegBtn, 2);
        viewIndexMap.put(R.id.BPosBtn, 3);
        viewIndexMap.put(R.id.BNegBtn, 4);
        viewIndexMap.put(R.id.OPosBtn, 5);
        viewIndexMap.put(R.id.ONegBtn, 6);
        viewIndexMap.put(R.id.ABPosBtn, 7);
        viewIndexMap.put(R.id.ABNegBtn, 8);
        // Slots 9 to 21 hold the rest of the form; for example, slot 9 is the patient name edit
        // text and slot 21 the submit button.
        viewIndexMap.put(R.id.patientNameMakeRequest, 9);
        viewIndexMap.put(R.id.stateSpinner, 10);
        viewIndexMap.put(R.id.locationMakeRequest, 11);
        viewIndexMap.put(R.id.dateMakeRequest, 12);
        viewIndexMap.put(R.id.timeMakeRequest, 13);
        viewIndexMap.put(R.id.unitMakeRequest, 14);
        viewIndexMap.put(R.id.maleBtnMakeRequest, 15);
        viewIndexMap.put(R.id.femaleBtnMakeRequest, 16);
        viewIndexMap.put(R.id.relationMakeRequest, 17);
        viewIndexMap.put(R.id.friendTxt, 18);
        viewIndexMap.put(R.id.familyTxt, 19);
        viewIndexMap.put(R.id.numberMakeRequest, 20);
        viewIndexMap.put(R.id.submitMakeRequest, 21);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll reduces it to 1 before any pass.
     */
    public long dirtyFlags = -1;

    public UpdateRequestBinding(View rootView, DataBindingComponent bindingComponent) {
        // 22 slots cover slot 0 for the root layout plus slots 1–21 from the map.
        this(rootView, bindingComponent, mapBindings(
                bindingComponent, rootView,
                22, null, viewIndexMap
        ));
    }

    /**
     * Class.cast throws ClassCastException when a slot holds another view type. It passes a null
     * slot through, so a missing id reaches the base as null.
     */
    private UpdateRequestBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order. For example,
        // abNegativeButton is passed first and comes from slot 8.
        super(bindingComponent, rootView,
        Button.class.cast(bindings[8]),
        Button.class.cast(bindings[7]),
        Button.class.cast(bindings[2]),
        Button.class.cast(bindings[1]),
        Button.class.cast(bindings[4]),
        Button.class.cast(bindings[3]),
        Button.class.cast(bindings[6]),
        Button.class.cast(bindings[5]),
        TextView.class.cast(bindings[12]),
        TextView.class.cast(bindings[19]),
        Button.class.cast(bindings[16]),
        TextView.class.cast(bindings[18]),
        EditText.class.cast(bindings[11]),
        Button.class.cast(bindings[15]),
        EditText.class.cast(bindings[20]),
        EditText.class.cast(bindings[9]),
        EditText.class.cast(bindings[17]),
        SearchableSpinner.class.cast(bindings[10]),
        Button.class.cast(bindings[21]),
        TextView.class.cast(bindings[13]),
        EditText.class.cast(bindings[14])
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the view can be linked back to it.
        setRootTag(rootView);
        // One dirty bit is set, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();

    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flags. No view is updated.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings and invalidateAll use, so it never
            // sees a half-finished update.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no expression depends on which bit is set.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a change to report.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, though none is stored.
        return true;
    }
}

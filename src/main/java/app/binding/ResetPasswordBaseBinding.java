/*
 * Abstract holder for the four reset-password views. ResetPasswordBinding maps them from its slot
 * array and passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the reset-password layout (ResetPasswordBinding); no variables.
 */
public abstract class ResetPasswordBaseBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final Button resetButton;
    public final EditText confirmPasswordInput;
    public final EditText newPasswordInput;

    /**
     * Passes 0 to the base, so no observable local fields are reserved. Each view is stored once
     * in a final field.
     */
    public ResetPasswordBaseBinding(Object bindingComponent, View root, ImageView backButton, Button resetButton,
            EditText confirmPasswordInput, EditText newPasswordInput) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.resetButton = resetButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.newPasswordInput = newPasswordInput;
    }
}

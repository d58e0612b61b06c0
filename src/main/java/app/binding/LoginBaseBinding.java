/*
 * Declares the login form views and an IntroViewModel slot for a concrete data binding to fill.
 * The subclass passes the six views to the constructor, which stores them in final fields and
 * reserves no observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import viewmodel.IntroViewModel;

/**
 * Holds the login form views given by the subclass constructor.
 */
public abstract class LoginBaseBinding extends ViewDataBinding {
    public IntroViewModel viewModel;
    public final TextView signUpText;
    public final LinearLayout container;
    public final TextView forgetPasswordText;
    public final Button actionButton;
    public final EditText phoneInput;
    public final EditText passwordInput;

    /**
     * The six views are positional, and three of them are TextView or EditText pairs of the same
     * type. A swapped pair still compiles.
     */
    public LoginBaseBinding(Object _bindingComponent, View _root, TextView signUpText, LinearLayout container, TextView forgetPasswordText, Button actionButton, EditText phoneInput, EditText passwordInput) {
        // Zero local fields, so no observable slots are tracked.
        super(_bindingComponent, _root, 0);
        this.signUpText = signUpText;
        this.container = container;
        this.forgetPasswordText = forgetPasswordText;
        this.actionButton = actionButton;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
    }

    /**
     * Subclasses store the model in viewModel and schedule a rebind.
     */
    public abstract void setViewModel(IntroViewModel viewModel);
}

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
    public final TextView headerText;
    public final LinearLayout container;
    public final TextView message;
    public final Button actionButton;
    public final EditText email;
    public final EditText password;
    // The names LoginActivity and LoginClickListener use: the phone (usernameTxt) and the password (passwordTxt).
    public final EditText phoneInput, passwordInput;
    public final TextView titleView, messageView;

    public LoginBaseBinding(Object _bindingComponent, View _root, TextView headerText, LinearLayout container, TextView message, Button actionButton, EditText email, EditText password) {
        // Zero local fields, so no observable slots are tracked.
        super(_bindingComponent, _root, 0);
        this.headerText = headerText;
        this.container = container;
        this.message = message;
        this.actionButton = actionButton;
        this.email = email;
        this.password = password;
        this.phoneInput = email;
        this.passwordInput = password;
        this.titleView = headerText;
        this.messageView = message;
    }

    /**
     * Subclasses store the model in viewModel and schedule a rebind.
     */
    public abstract void setViewModel(IntroViewModel viewModel);
}

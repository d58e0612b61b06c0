/*
 * Abstract data binding for a refer-code form backed by ProfileViewModel. A concrete subclass
 * passes the three views to the constructor and implements setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import viewmodel.ProfileViewModel;

/**
 * Base holding a back image, an edit text, a submit button and the view model. Subclasses decide
 * how the view model is bound.
 */
public abstract class ReferCodeBindingBase extends ViewDataBinding {

    public final ImageView backImage;
    public final EditText referCodeInput;
    public final Button submitButton;
    public ProfileViewModel viewModel;

    public ReferCodeBindingBase(Object _bindingComponent, View _root, ImageView backImage, EditText referCodeInput, Button submitButton) {
        // 1 is the number of observable local fields this binding tracks.
        super(_bindingComponent, _root, 1);
        this.backImage = backImage;
        this.referCodeInput = referCodeInput;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(ProfileViewModel viewModel);
}

package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewmodel.IntroViewModel;

/**
 * Inverse-binding listener for one of the three change-password edit fields, chosen by type.
 */
public final class FormTextListener implements InverseBindingListener {
    public final int type;
    public final ChangePasswordBaseBinding binding;
    public FormTextListener(ChangePasswordBaseBinding binding, int type) {
        this.type = type;
        this.binding = binding;
    }
    // copies the edited text back into the matching view model field
    @Override
    public final void onChange() {
        // 0 is confirmPasswordInput and 1 is oldPasswordInput; any other value falls to newPasswordInput.
        switch (type) {
            case 0: {
                String text = TextViewBindingAdapter.getTextString(binding.confirmPasswordInput);
                // The view model is read at change time. If none is set, the typed text is
                // dropped.
                IntroViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    viewModel.confirmPassword = text;
                }
                return;
            }
            case 1: {
                String text = TextViewBindingAdapter.getTextString(binding.oldPasswordInput);
                IntroViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    viewModel.oldPassword = text;
                }
                return;
            }
            default: {
                String text = TextViewBindingAdapter.getTextString(binding.newPasswordInput);
                IntroViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    viewModel.newPassword = text;
                }
                return;
            }
        }
    }
}

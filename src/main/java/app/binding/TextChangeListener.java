/*
 * Pushes user edits from a CompleteProfileBinding's inputs into that binding's current
 * IntroViewModel, which is read on each change rather than kept here.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewmodel.IntroViewModel;

/**
 * Two-way binding listener that copies an edit's text into the view model. fieldId 0 copies
 * emailInput into email, and any other value copies totalDonateInput into totalDonate.
 */
public final class TextChangeListener implements InverseBindingListener {
    /**
     * Fixed at construction, so each instance serves one input.
     */
    public final int fieldId;
    public final CompleteProfileBinding binding;

    public TextChangeListener(CompleteProfileBinding binding, int fieldId) {
        this.fieldId = fieldId;
        this.binding=binding;
    }

    @Override
    public final void onChange() {
        switch(fieldId){
            case 0:
                // Reads the input's current text as a String.
                String emailText = TextViewBindingAdapter.getTextString(binding.emailInput);
                final IntroViewModel temp = binding.viewModel;
                // When no view model is bound, the edit is dropped and stays only in the input.
                if ((temp != null)) {
                    temp.email = emailText;
                }
                break;
            default:
                // Any fieldId other than 0 lands here, so 1 and 5 both update totalDonate.
                String totalDonateText = TextViewBindingAdapter.getTextString(binding.totalDonateInput);
                final IntroViewModel tempRegister = binding.viewModel;
                if ((tempRegister != null)) {
                    tempRegister.totalDonate = totalDonateText;
                }
                break;
        }
    }
}

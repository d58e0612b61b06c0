/*
 * Keeps a final reference to one IntroViewModel, so each instance reports to the view model it was
 * built with.
 */
package viewmodel;

/**
 * Hands the change-password reply to its IntroViewModel: ApiCallback kind 2 posts it to the view
 * model's statusMessage, which ChangePasswordActivity observes.
 */
public final class ChangePasswordCallback {

    public final IntroViewModel viewModel;

    public ChangePasswordCallback(IntroViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

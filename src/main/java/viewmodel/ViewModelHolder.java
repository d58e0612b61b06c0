/*
 * Wraps an IntroViewModel so an ApiManager can be built around it.
 */
package viewmodel;

public final class ViewModelHolder {

    public final IntroViewModel viewModel;

    public ViewModelHolder(IntroViewModel viewModel) {
        this.viewModel = viewModel;
    }

}

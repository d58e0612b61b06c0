/*
 * Handles the profile tab's swipe refresh. It keeps the tab fragment and its ProfileViewModel, and
 * on a swipe it passes menu id 10 to the view model and then clears the fragment's refresh
 * indicator through its binding.
 */
package app.donor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import viewmodel.ProfileViewModel;

/**
 * Pull to refresh on the profile tab: asks the server for the donor's record again (menu id 10;
 * the reply stores it and redraws the tab), then stops the spinner.
 */
public final class ProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final ProfileFragment fragment;
    public final ProfileViewModel viewModel;

    public ProfileRefreshListener(int kind, ProfileFragment fragment, ProfileViewModel viewModel) {
        this.kind = kind;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final void onRefresh() {
        viewModel.onMenuItemClick(10);
        // The spinner stops as soon as onMenuItemClick returns, without waiting for the server's
        // reply.
        fragment.binding.refreshLayout.setRefreshing(false);
    }
}

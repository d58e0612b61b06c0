package app.donor;

import android.view.View;

import b9.d0_2;
import b9.g_2;
import b9.j_2;

import com.briveno.alrarel.View.Activity.MainActivity;

/**
 * Finishes a received-requests load. It hides loadingBar and clears loading and failed. It stops
 * the swipe spinner except in mode 3, because loadRequests never starts it for that mode.
 */
public final class ReceivedRequestCallback implements j_2 {

    public final ReceivedRequestFragment owner;
    public final int mode;
    public ReceivedRequestCallback(ReceivedRequestFragment owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onFailure(g_2 call, Throwable t) {
        MainActivity.perfConfig.displayToast("Reach Max Time! \nCheck Internet Connection!");
        // loaded is cleared so the next onResume fetches again.
        this.owner.loaded = false;
        if (this.mode != 3) {
            this.owner.swipeRefresh.setRefreshing(false);
        }

        this.owner.loading = false;
        this.owner.failed = false;
        this.owner.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(g_2 call, d0_2 response) {
        if (this.mode != 3) {
            this.owner.swipeRefresh.setRefreshing(false);
        }
        this.owner.loadingBar.setVisibility(View.GONE);
        this.owner.loading = false;
        this.owner.failed = false;
        if (response.a()) {
            // A successful response is not handled and always ends in an exception
            android.support.v4.media.e_2.x(response.b);
            throw null;
        }else{
            // On this branch the empty-state layout replaces the list.
            this.owner.noDataLayout.setVisibility(View.VISIBLE);
            this.owner.recyclerView.setVisibility(View.GONE);
        }
    }


}

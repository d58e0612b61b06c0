package app.donor;

import android.view.View;

import adapter.RequestAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Model.RequestList;

/**
 * Finishes a received-requests load. It hides loadingBar and clears loading and loadingMore. It stops
 * the swipe spinner except in mode 3, because loadRequests never starts it for that mode.
 */
public final class ReceivedRequestCallback implements Callback {

    public final ReceivedRequestFragment owner;
    public final int mode;
    public ReceivedRequestCallback(ReceivedRequestFragment owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        MainActivity.perfConfig.displayToast("Reach Max Time! \nCheck Internet Connection!");
        // loaded is cleared so the next onResume fetches again.
        this.owner.loaded = false;
        if (this.mode != 3) {
            this.owner.swipeRefresh.setRefreshing(false);
        }

        this.owner.loading = false;
        this.owner.loadingMore = false;
        this.owner.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (this.mode != 3) {
            this.owner.swipeRefresh.setRefreshing(false);
        }
        this.owner.loadingBar.setVisibility(View.GONE);
        this.owner.loading = false;
        this.owner.loadingMore = false;
        this.owner.progressBar.setVisibility(View.GONE);
        RequestList list = (RequestList) response.body();
        if (response.isSuccessful() && list != null && !list.data.isEmpty()) {
            // The page is shown; totalCount is the server's total, which lets the next scroll page on
            this.owner.totalCount = list.total;
            this.owner.loaded = true;
            this.owner.noDataLayout.setVisibility(View.GONE);
            this.owner.recyclerView.setVisibility(View.VISIBLE);
            this.owner.adapter = new RequestAdapter(list.data, this.owner.getContext(), this.owner.pageSize, this.owner.pageNumber);
            this.owner.recyclerView.setAdapter(this.owner.adapter);
        }else{
            // On this branch the empty-state layout replaces the list.
            this.owner.noDataLayout.setVisibility(View.VISIBLE);
            this.owner.recyclerView.setVisibility(View.GONE);
        }
    }


}

/*
 * Loads one page of the signed-in user's own requests into a list inside a scroll view, with a
 * no-data layout for an empty result. onResume calls loadPage, which checks for a network and then
 * queues the request with the current pageSize and pageNumber. This fragment is the Retrofit
 * callback: onResponse hides the loading bars, clears loading, records the total and installs a
 * new RequestAdapter marked as mine. A ScrollListener of kind 1 is attached to the scroll view's
 * tree observer and holds this fragment.
 */
package app.donor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Model.RequestList;

import adapter.RequestAdapter;
import api.ApiClient;
import app.form.ScrollListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's own requests (second page of the requests tab), paged like ReceivedRequestFragment:
 * each opens its responses or its update screen.
 */
public class PagedListView extends Fragment implements Callback<RequestList> {

    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public ProgressBar progressBar;
    public View loadingBar;
    public NestedScrollView scrollView;

    /**
     * The number of requests asked for in one call; its current value is also handed to each new
     * adapter.
     */
    public int pageSize = 10;
    /**
     * The page index sent to the server, starting at 1; it is also passed to the adapter.
     */
    public int pageNumber = 1;
    /**
     * The server's total count of the user's requests, taken from the latest non-empty reply; it
     * stays 0 until such a reply arrives.
     */
    public int totalCount = 0;
    /**
     * Marks a load in progress; onResponse and onFailure both clear it.
     */
    public boolean loading;

    /** Fetches page pageNumber of pageSize requests (a scroll grows pageSize); mode (1 on resume, 3 on a scroll) is not used. */
    public final void loadPage(int mode) {
        ConnectivityManager connectivityManager = (ConnectivityManager) requireContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection at all: the request is skipped, the toast is
        // the only feedback, and the loading bars are left as they are.
        if (connectivityManager.getActiveNetworkInfo() == null) {
            MainActivity.perfConfig.displayToast("No Internet Connection");
            return;
        }
        // The user id comes from the stored preferences, and the reply goes to this fragment's
        // onResponse or onFailure.
        ApiClient.getInstance(getContext()).getApiService().getMyRequests(MainActivity.perfConfig.readUserId(), pageSize, pageNumber).enqueue(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is the received-requests one, so its view ids carry that name even though
        // this list shows the user's own requests.
        View root = inflater.inflate(R.layout.fragment_received_request, container, false);
        progressBar = root.findViewById(R.id.progressBarReceivedDonorRequest);
        noDataLayout = root.findViewById(R.id.noDataFoundLayout);
        scrollView = root.findViewById(R.id.ReceivedDonorReqNestedScroll);
        loadingBar = root.findViewById(R.id.ProgressBar);
        recyclerView = root.findViewById(R.id.ReceivedDonorRequestRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list has no pull to refresh: it is loaded again whenever the page shows
        root.findViewById(R.id.swipeRequestRec).setEnabled(false);
        // The listener is registered on the tree observer, so it is called on every scroll change
        // of the nested scroll view.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollListener(1, this));
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A full reload runs every time the page becomes visible and replaces whatever page was
        // shown before.
        loadPage(1);
    }

    @Override
    public final void onResponse(Call<RequestList> call, Response<RequestList> response) {
        loading = false;
        loadingBar.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        RequestList list = response.body();
        // Three cases count as empty: an HTTP error, a missing body, or a list with no entries.
        // Each shows the no-data layout and hides the list, with no toast.
        boolean empty = !response.isSuccessful() || list == null || list.data.isEmpty();
        noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            // totalCount changes only on a non-empty reply, so an empty page keeps the previous
            // total.
            totalCount = list.total;
            RequestAdapter adapter = new RequestAdapter(list.data, getContext(), pageSize, pageNumber);
            // mine is set after construction but before the adapter is attached, so the adapter
            // has it from its first bind.
            adapter.mine = true;
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final void onFailure(Call<RequestList> call, Throwable t) {
        // Only the small loading bar is hidden here; the list and the no-data layout keep their
        // last state.
        MainActivity.perfConfig.displayToast("Reach Max Time! \nCheck Internet Connection!");
        loading = false;
        loadingBar.setVisibility(View.GONE);
    }
}

/*
 * Lists the blood requests received by the stored user, one page at a time. onCreateView finds the
 * views, installs an empty RequestAdapter and hooks up the swipe-to-refresh and scroll listeners.
 * onResume either shows the already loaded list or calls loadRequests. loadRequests sends the user
 * id, number, blood group, pageSize and pageNumber. ReceivedRequestCallback then writes the
 * outcome back into this fragment's public fields and views.
 */
package app.donor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.MainActivity;

import retrofit2.Call;
import app.form.ScrollListener;
import api.ApiClient;
import adapter.RequestAdapter;

public class ReceivedRequestFragment extends Fragment {

    public RecyclerView recyclerView ;
    public RequestAdapter adapter;
    public LinearLayout noDataLayout;
    public ProgressBar progressBar;
    public ProgressBar loadingBar;
    public NestedScrollView scrollView;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * pageSize and pageNumber go both into each request and into each new RequestAdapter.
     */
    public int pageSize = 10;
    public int pageNumber = 1;
    /**
     * Stays 0 until a page with data arrives.
     */
    public int totalCount = 0;


    /**
     * ReceivedRequestCallback clears loading and loadingMore on both success and failure. loaded
     * becomes true only when a non-empty page arrives, and onResume uses it to skip the request.
     */
    public boolean loading;
    public boolean loaded;
    public boolean loadingMore;

    /**
     * Mode 3 skips the swipe spinner, and ReceivedRequestCallback follows the same rule when
     * stopping it. With no active network only a toast is shown, and loading, loaded and loadingMore
     * are left unchanged.
     */
    public final void loadRequests(int mode) {
        boolean isInternetAvailable;
        ConnectivityManager connectivityManager = (ConnectivityManager) requireContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            MainActivity.perfConfig.displayToast("No Internet Connection");
            isInternetAvailable = false;
        } else {
            isInternetAvailable = true;
        }

        if (isInternetAvailable) {
            if (mode != 3) {
                this.swipeRefresh.setRefreshing(true);
            }
            // The request always asks for the current pageNumber, and nothing in this method
            // advances it.
            Call responseCall = ApiClient.getInstance(this.getContext()).getApiService().getReceivedRequests(
                    MainActivity.perfConfig.readUserId(),
                    MainActivity.perfConfig.readNumber(),
                    MainActivity.perfConfig.readBloodGroup(),
                    pageSize,
                    pageNumber
            );
            responseCall.enqueue(new ReceivedRequestCallback(this,mode));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_received_request, container, false);

        this.progressBar = root.findViewById(R.id.progressBarReceivedDonorRequest);
        this.swipeRefresh = root.findViewById(R.id.swipeRequestRec);
        this.noDataLayout = root.findViewById(R.id.noDataFoundLayout);
        this.scrollView = root.findViewById(R.id.ReceivedDonorReqNestedScroll);
        this.loadingBar = root.findViewById(R.id.ProgressBar);
        this.recyclerView = root.findViewById(R.id.ReceivedDonorRequestRecyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
        this.recyclerView.setLayoutManager(linearLayoutManager);

        // The null list gives the RecyclerView an adapter before any data exists; the callback
        // swaps in a new one when a page arrives.
        this.adapter = new RequestAdapter(null, this.getContext(),pageSize,pageNumber);
        this.recyclerView.setAdapter(this.adapter);

        this.swipeRefresh.setOnRefreshListener(new callback.RefreshCompleteListener(4, this));

        this.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollListener(2,this));

        return root;
    }

    public final void onStart() {
        super.onStart();
    }

    public final void onStop() {
        super.onStop();
    }

    public final void onDestroy() {
        super.onDestroy();
    }

    public final void onPause() {
        super.onPause();
    }

    public final void onResume() {
        super.onResume();
        // Reattaches the last adapter without a request. An empty or failed load leaves loaded
        // false, so the next resume tries again with mode 1, which turns the swipe spinner on.
        if (this.loaded) {
            this.progressBar.setVisibility(View.GONE);
            this.noDataLayout.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            this.recyclerView.setAdapter(this.adapter);
        }else{
            loadRequests(1);
        }
    }

}

/*
 * Shows the donor's donation list. onCreateView finds the list and its empty-state layout, and
 * onResume asks the server for the history of the stored user id every time the tab shows. The
 * fragment is its own Retrofit callback, so onResponse and onFailure act on the replies using the
 * views found in onCreateView. The lifecycle guarantees those views exist first, because onResume
 * always follows onCreateView.
 */
package app.donor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Model.HistoryResponse;

import adapter.HistoryAdapter;
import api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The History tab: the add-donation card (DonationCurrentFragment) and the user's donations from
 * the server, reloaded each time the tab shows, so an entry just added appears.
 */
public class HistoryFragment extends Fragment implements Callback<HistoryResponse> {
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_history, container, false);
        recyclerView = root.findViewById(R.id.historyRecyclerView);
        noDataLayout = root.findViewById(R.id.historyNoDataLayout);
        // A vertical list; a RecyclerView with no layout manager lays out nothing.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is queued asynchronously, and a new one goes out on every resume.
        ApiClient.getInstance(requireContext()).getApiService().getHistory(MainActivity.perfConfig.readUserId()).enqueue(this);
    }

    @Override
    public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
        // On an HTTP error the old adapter and the empty-state layout keep their state, and only a
        // toast is shown.
        if (!response.isSuccessful()) {
            MainActivity.perfConfig.displayToast("Something Going Wrong!");
            return;
        }
        // Each reply replaces the adapter with a new one built on the whole list rather than
        // appending to it.
        recyclerView.setAdapter(new HistoryAdapter(response.body().history));
        // With zero entries the no-data layout shows and with three it is hidden; the list view
        // itself stays visible either way.
        noDataLayout.setVisibility(response.body().history.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Call<HistoryResponse> call, Throwable t) {
        // A network failure or timeout leaves the current list untouched.
        MainActivity.perfConfig.displayToast("Reach Max Time! \nCheck Internet Connection!");
    }
}

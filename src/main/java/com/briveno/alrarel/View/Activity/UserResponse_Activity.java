/*
 * Lists the responses to one blood request, identified by a requestId intent extra; without that
 * extra it shows a toast and runs the default back handling. loadResponses checks connectivity,
 * shows the progress bar and asks the API for the user's responses. UserResponseCallback receives
 * the reply together with this activity, which exposes the progress bar, list and refresh layout
 * as public fields. Swipe-to-refresh is wired only when the extra is present.
 */
package com.briveno.alrarel.View.Activity;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briveno.alrarel.R;

import api.ApiClient;
import api.ApiService;

import app.form.MultiClickListener;
import app.form.UserResponseCallback;

public class UserResponse_Activity extends AppCompatActivity {

    /**
     * Starts empty and is replaced by the intent extra before the first load.
     */
    public String requestId = "";
    public static final int defaultValue = 0;
    public ProgressBar progressBar;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_response);


        //=====progressbar and no data view=====
        progressBar = findViewById(R.id.progressBarUserResponse);
        TextView textViewHeader = findViewById(R.id.titleHeader);
        ImageView imageView = findViewById(R.id.noDataFound);

        ImageView imageViewBack = findViewById(R.id.backBtn);
        // Back taps go through MultiClickListener code 4; onBackClick below provides the default
        // back handling for code outside this class.
        imageViewBack.setOnClickListener(new MultiClickListener(4, this));

        //===========================================================================================
        //====SwipeToRefresh===
        refreshLayout = findViewById(R.id.swipeUserResponse);

        // ===========================================================================================
        recyclerView = findViewById(R.id.UserResponseRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        if (getIntent().hasExtra("requestId")) {
            requestId = getIntent().getStringExtra("requestId");
            loadResponses();

            //======== SwipeToRefresh
            refreshLayout.setOnRefreshListener(new callback.RefreshCompleteListener(2, this));
        } else {
            MainActivity.perfConfig.displayToast("Something Going Wrong!");
            super.onBackPressed();
        }
    }

    /**
     * Each call checks connectivity again and sends a new request; with no network it only shows a
     * toast and leaves the progress bar as it was.
     */
    public final void loadResponses() {
        boolean flag = true;
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null) {
            MainActivity.perfConfig.displayToast("No Internet Connection");
            flag = false;
        }
        if (flag) {
            progressBar.setVisibility(View.VISIBLE);
            ApiService api = ApiClient.getInstance(getApplicationContext()).getApiService();
            api.getResponses(MainActivity.perfConfig.readUserId(), requestId).enqueue(new UserResponseCallback(this));
        }
    }

    /**
     * Runs the default back navigation of the given activity
     */
    public static void onBackClick(UserResponse_Activity activity) {
        // Static methods cannot call super, so the private helper performs the default back
        // handling for the activity passed in.
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}

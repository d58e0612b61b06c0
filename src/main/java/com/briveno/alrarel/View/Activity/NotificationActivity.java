/*
 * Shows the user's notifications in a RecyclerView inside a scroll view. It loads a page on start
 * and again on swipe-to-refresh through RefreshCompleteListener, and a ScrollListener is attached
 * to the outer scroll view. Each load sends the user id with pageSize and pageNumber, and
 * ResponseHandler receives the reply together with the flag. The paging fields are public so that
 * the listeners and the handler, which all hold this activity, can read and update them.
 */
package com.briveno.alrarel.View.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.briveno.alrarel.R;

import adapter.NotificationAdapter;

import api.ApiClient;
import api.ApiService;

import app.form.MultiClickListener;
import app.form.ScrollListener;
import app.form.ResponseHandler;

import app.binding.NotificationBaseBinding;

/**
 * Notification activity that view all notifications
 *
 * @apiNote displays a list of notifications
 */

public class NotificationActivity extends AppCompatActivity {
    public NotificationBaseBinding binding;
    public View rootView;
    /**
     * Sent with every notification request together with pageNumber; with these defaults the first
     * request asks for page 1 of 10 items.
     */
    public int pageSize = 10;
    public int pageNumber = 1;
    /**
     * Public paging state that this class never writes; loading, totalCount and loadingMore are
     * left to code holding this activity.
     */
    public boolean loading;
    public int totalCount = 0;
    public static final int defaultValue = 0;
    public boolean loadingMore;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        setContentView(binding.getRoot());
        rootView = binding.getRoot();
        binding.setLifecycleOwner(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.notificationList.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list scrolls together with notificationScroll, and the
        // scroll listener is attached to that outer view.
        binding.notificationList.setNestedScrollingEnabled(false);
        NotificationAdapter adapter = new NotificationAdapter(this);
        binding.notificationList.setAdapter(adapter);


        binding.backButton.setOnClickListener(new MultiClickListener(2, this));

        // Flag 1 makes the first load show the refresh spinner.
        loadNotifications(1);

        binding.swipeRefresh.setOnRefreshListener(new callback.RefreshCompleteListener(1, this));

        // Add a scroll listener to the notification scroll view
        binding.notificationScroll.getViewTreeObserver().addOnScrollChangedListener(new ScrollListener(defaultValue, this));

    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    /**
     * method to load the notifications by sending a server request
     *
     * @param flag variable that indicates either its update or new
     */
    public final void loadNotifications(int flag) {
        // Only flags 1 and 2 turn on the refresh spinner; any other flag loads without it.
        if (flag == 1 || flag == 2) {
            binding.swipeRefresh.setRefreshing(true);
        }
        ApiService api = ApiClient.getInstance(getApplicationContext()).getApiService();
        // The request uses the current values of pageSize and pageNumber, so these must be changed
        // before this call to fetch a different page.
        api.getNotifications(MainActivity.perfConfig.readUserId(), pageSize, pageNumber)
                .enqueue(new ResponseHandler(flag, defaultValue, this));
    }

    /**
     * Runs the default back navigation of the given activity
     */
    public static void onBackClick(NotificationActivity activity) {
        // The static method cannot call super itself, so it goes through the private instance
        // helper below, which performs the default back handling.
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}

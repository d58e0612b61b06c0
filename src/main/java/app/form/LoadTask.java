/*
 * Runs one paged load off the main thread for the notification screen, a paged list or the
 * received-requests fragment, chosen by kind. onPreExecute runs first on the UI thread and sets
 * the target's loading flag and progress indicator, which ScrollListener checks before it starts
 * another task. doInBackground then calls the target's loader with 3.
 */
package app.form;

import android.os.AsyncTask;
import android.view.View;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.NotificationActivity;

import app.donor.PagedListView;
import app.donor.ReceivedRequestFragment;

public final class LoadTask extends AsyncTask {
    /**
     * 0 is NotificationActivity, 1 is PagedListView and any other value is
     * ReceivedRequestFragment; activity is cast to match, so a mismatched pair throws
     * ClassCastException.
     */
    public final int kind;
    public final Object activity;

    public LoadTask(int kind, Object activity) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The result is always 1, whatever the loader does.
     */
    public final Integer load() {
        Integer result = 1;
        switch (kind) {
            case 0:
                ((NotificationActivity) activity).loadNotifications(3);
                return result;
            case 1:
                ((PagedListView) activity).loadPage(3);
                return result;
            default:
                ((ReceivedRequestFragment) activity).loadRequests(3);
                return result;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return load();
    }

    @Override
    public final void onPostExecute(Object result) {
    }

    @Override
    public final void onPreExecute() {
        int kind = this.kind;
        Object activity = this.activity;
        switch (kind) {
            case 0:
                super.onPreExecute();
                ((NotificationActivity) activity).loadingMore = true;
                MainActivity.perfConfig.displaySnackBarWithProgressBar(((NotificationActivity) activity).rootView, "Getting Data. Please wait...");
                break;
            case 1:
                super.onPreExecute();
                ((PagedListView) activity).loading = true;
                ((PagedListView) activity).loadingBar.setVisibility(View.VISIBLE);
                break;
            default:
                super.onPreExecute();
                ((ReceivedRequestFragment) activity).loadingMore = true;
                ((ReceivedRequestFragment) activity).loadingBar.setVisibility(View.VISIBLE);
        }

    }
}

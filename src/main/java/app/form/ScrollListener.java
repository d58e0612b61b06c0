/*
 * Starts the next page load when a scroll view is scrolled exactly to its end, for the
 * notification screen (kind 0), a paged list (1) or the received-requests fragment (other kinds).
 * Each branch reads the target's scroll view, totalCount, pageSize and loading flag. It then
 * doubles pageSize and starts a LoadTask of the same kind, whose onPreExecute sets that same flag
 * so later scroll events wait.
 */
package app.form;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.briveno.alrarel.View.Activity.NotificationActivity;

import app.donor.PagedListView;
import app.donor.ReceivedRequestFragment;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int kind;
    /**
     * Cast according to kind, so kind must match the object's type or the cast throws.
     */
    public final Object activity;

    public ScrollListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    // Loads the next page once the scroll view has reached its end
    @Override
    public final void onScrollChanged() {
        Object target = this.activity;
        switch (kind) {
            case 0: {
                NotificationActivity notificationActivity = (NotificationActivity) target;
                ViewGroup scrollView = notificationActivity.binding.notificationScroll;
                // The last child's bottom is the content height; e.g. content 2000, view height
                // 800 and scrollY 1200 give 2000 - 2000 = 0, the end, while being one pixel short
                // starts no load.
                int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom();
                int height = notificationActivity.binding.notificationScroll.getHeight();
                if (bottom - (notificationActivity.binding.notificationScroll.getScrollY() + height) == 0 && !notificationActivity.loadingMore) {
                    int totalCount = notificationActivity.totalCount;
                    int pageSize = notificationActivity.pageSize;
                    // A load starts only while totalCount exceeds pageSize, which then doubles, e.g.
                    // 10 becomes 20 and then 40.
                    if (totalCount > pageSize) {
                        notificationActivity.pageSize = pageSize + pageSize;
                        new LoadTask(0, notificationActivity).execute(new Integer[0]);
                    }
                }
                break;
            }
            case 1: {
                PagedListView listView = (PagedListView) target;
                // Paged lists check loading rather than loadingMore, the flag that LoadTask kind 1
                // sets.
                ViewGroup scrollView = listView.scrollView;
                int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom();
                int height = listView.scrollView.getHeight();
                if (bottom - (listView.scrollView.getScrollY() + height) == 0 && !listView.loading) {
                    int totalCount = listView.totalCount;
                    int pageSize = listView.pageSize;
                    if (totalCount > pageSize) {
                        listView.pageSize = pageSize + pageSize;
                        // The empty Integer array fills the varargs params, and LoadTask does not
                        // read them.
                        new LoadTask(1, listView).execute(new Integer[0]);
                    }
                }
                break;
            }
            default: {
                ReceivedRequestFragment fragment = (ReceivedRequestFragment) target;
                ViewGroup scrollView = fragment.scrollView;
                int bottom = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom();
                int height = fragment.scrollView.getHeight();
                if (bottom - (fragment.scrollView.getScrollY() + height) == 0 && !fragment.loadingMore) {
                    int totalCount = fragment.totalCount;
                    int pageSize = fragment.pageSize;
                    if (totalCount > pageSize) {
                        // With totalCount 25 and pageSize 10, loads start as pageSize becomes 20
                        // and then 40; after that 25 is no longer greater, so reaching the end
                        // loads nothing.
                        fragment.pageSize = pageSize + pageSize;
                        new LoadTask(2, fragment).execute(new Integer[0]);
                    }
                }
            }
        }

    }
}

/*
 * Robolectric tests for the notification list, the notification full view and the full-screen
 * profile photo, all run against the stub server held by the TestSupport rule. Each test seeds
 * notices or a photo on support.server for the user logged in by loggedInAtHome. It then opens an
 * activity with Robolectric and waits with TestSupport.idleUntil until loading ends before
 * asserting on bound views. openList, count, item and title read the list's RecyclerView, while
 * scrolled and idleUntilLoaded drive frame dispatch and delayed image delivery, which the paused
 * test clock would otherwise never reach.
 */
package com.briveno.alrarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briveno.alrarel.View.Activity.ImageFullViewActivity;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.NotificationActivity;
import com.briveno.alrarel.View.Activity.NotificationFullViewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.donor.ProfileFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * As a JUnit rule it is set up afresh around each test; it supplies the stub server, the
     * application and the login helper.
     */
    @Rule
    public TestSupport support = new TestSupport();
    Store.User user;
    MainActivity home;

    @Before
    public void loggedInAtHome() {
        // The login happens before MainActivity is built, so home opens for a logged-in user;
        // every seeded notice is addressed to this user's id.
        user = support.loggedInUser("Rahim", "01712345678", "pass1234", "A+");
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    NotificationActivity openList() {
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // The assertions that follow need the first page to have arrived, so this waits until the
        // swipe layout's refresh indicator is off.
        TestSupport.idleUntil(() -> !list.binding.swipeRefresh.isRefreshing());
        return list;
    }

    static int count(NotificationActivity list) {
        // This is the adapter's item count, not the number of laid-out rows, so it includes items
        // scrolled off screen.
        return list.binding.notificationList.getAdapter().getItemCount();
    }

    static View item(NotificationActivity list, int position) {
        RecyclerView recycler = list.binding.notificationList;
        // A view holder exists only after layout has placed that position, so the looper is run
        // until it appears; a tap or text lookup then works on its itemView.
        TestSupport.idleUntil(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(NotificationActivity list, int position) {
        return ((TextView) item(list, position).findViewById(R.id.notificationTitle)).getText().toString();
    }

    /** Picasso hands its results over in batches after a delay: the clock moves on while waiting. */
    static void idleUntilLoaded(java.util.function.BooleanSupplier loaded) {
        TestSupport.idleUntil(() -> {
            // Each pass moves the main looper's clock 50 ms forward before checking, so delayed
            // posts come due; plain idling runs only tasks that are already due.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            return loaded.getAsBoolean();
        });
    }

    /** What the next frame does after a scroll (Robolectric draws no frames): tell the scroll listeners. */
    static void scrolled(View view) {
        try {
            // dispatchOnScrollChanged is a hidden ViewTreeObserver method that calls every
            // registered OnScrollChangedListener; a reflection failure fails the test instead of
            // silently skipping the scroll.
            java.lang.reflect.Method dispatch = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
            dispatch.setAccessible(true);
            dispatch.invoke(view.getViewTreeObserver());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void listShowsTheServersNotificationsAndLoadsMoreOnScroll() {
        // Fifteen notices, five more than the first page of ten, so a second fetch is needed;
        // notice 15 is the newest and is expected first.
        for (int i = 1; i <= 15; i++) support.server.notifications.notify(user.userId, "Notice " + i, "Body " + i, null);
        NotificationActivity list = openList();
        assertEquals(10, count(list));
        assertEquals("Notice 15", title(list, 0));
        assertEquals(View.GONE, list.binding.noDataLayout.getVisibility());

        NestedScrollView scroll = list.binding.notificationScroll;
        // The scroll view cannot move until its content is taller than the viewport, so this waits
        // for layout to make it so.
        TestSupport.idleUntil(() -> scroll.getChildAt(0).getHeight() > scroll.getHeight());
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight()); // to the end
        // scrollTo only moves the view; the load-more listener runs once the scroll is dispatched.
        scrolled(scroll);
        // The second page appends the last five, so position 14 holds the oldest, Notice 1.
        TestSupport.idleUntil(() -> count(list) == 15);
        assertEquals("Notice 1", title(list, 14));
    }

    @Test
    public void refreshReloadsAndATapShowsTheNotificationInFull() throws Exception {
        // A single notice first, so the refresh below is seen to bring in a second one.
        support.server.notifications.notify(user.userId, "Welcome", "Thanks for joining", null);
        NotificationActivity list = openList();
        assertEquals(1, count(list));

        // Added after the list loaded, so only a refresh can show it; the 40 by 30 PNG gives the
        // full view a width to check.
        support.server.notifications.notify(user.userId, "Blood needed", "A+ blood at Dhaka Medical", HistoryTest.png(40, 30));
        // mListener is SwipeRefreshLayout's private refresh listener; calling it directly does
        // what a completed pull-down gesture does, without touch events.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.binding.swipeRefresh)).onRefresh(); // the user pulls down
        assertTrue(list.binding.swipeRefresh.isRefreshing());
        // Waits for the new count and the stopped indicator together, since either one alone could
        // be seen mid-reload.
        TestSupport.idleUntil(() -> count(list) == 2 && !list.binding.swipeRefresh.isRefreshing());
        assertEquals("Blood needed", title(list, 0));

        // The Intent from the tap is used to build NotificationFullViewActivity, so the full view
        // shows whatever the tap passed along.
        Intent tapped = HistoryTest.opens(support, item(list, 0));
        assertEquals(NotificationFullViewActivity.class.getName(), tapped.getComponent().getClassName());
        NotificationFullViewActivity full = Robolectric.buildActivity(NotificationFullViewActivity.class, tapped).setup().get();
        assertEquals("Blood needed", ((TextView) full.findViewById(R.id.title)).getText().toString());
        assertEquals("A+ blood at Dhaka Medical", ((TextView) full.findViewById(R.id.body)).getText().toString());
        // The progress bar hides once the image has loaded; a width of 40 shows that the seeded
        // PNG was drawn.
        idleUntilLoaded(() -> full.progressBar.getVisibility() == View.GONE);
        assertEquals(40, ((BitmapDrawable) full.imageView.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void noNotificationsShowsTheEmptyState() {
        NotificationActivity list = openList();
        assertEquals(0, count(list));
        // No notices were seeded, so the list is empty and the no-data layout shows.
        assertEquals(View.VISIBLE, list.binding.noDataLayout.getVisibility());
        list.binding.backButton.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void profilePhotoOpensFullScreen() {
        // The photo path is keyed by user id, and the stub server serves the 60 by 80 PNG stored
        // under that path.
        user.image = "uploads/profile/" + user.userId + "/me.png";
        support.server.profile.photos.put(user.image, HistoryTest.png(60, 80));
        // The same path is written to the local preferences, as a logged-in device would hold it.
        MainActivity.perfConfig.writeImage(user.image);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_profile);
        // Selecting the tab commits a fragment transaction on a later looper pass, so this waits
        // until ProfileFragment is in adminFrame.
        TestSupport.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.adminFrame) instanceof ProfileFragment);
        View photo = ((ProfileFragment) home.getSupportFragmentManager().findFragmentById(R.id.adminFrame)).binding.profileImage;
        // The photo's click listener is attached only after the profile has loaded, so tapping
        // earlier would open nothing.
        TestSupport.idleUntil(photo::hasOnClickListeners);
        Intent opened = HistoryTest.opens(support, photo);
        assertEquals(ImageFullViewActivity.class.getName(), opened.getComponent().getClassName());
        ImageFullViewActivity full = Robolectric.buildActivity(ImageFullViewActivity.class, opened).setup().get();
        idleUntilLoaded(() -> full.fullImageView.getDrawable() instanceof BitmapDrawable);
        // A width of 60 from the 60 by 80 PNG shows that the full-screen view drew the server's
        // photo.
        assertEquals(60, ((BitmapDrawable) full.fullImageView.getDrawable()).getBitmap().getWidth());
        full.backButton.performClick();
        assertTrue(full.isFinishing());
    }
}

/*
 * Tests MainActivity's home screen: the slider and unread badge, the bottom tabs and back
 * navigation, and the donor search by area and blood group. openHome builds MainActivity and
 * returns the FindDonorsFragment in the admin frame. select waits for a spinner's adapter and then
 * picks an item by its text. texts gathers every shown TextView's text, so a message can be looked
 * for anywhere on screen. Test data are put straight into the server's home and store objects
 * before the screens are built.
 */
package com.briveno.alrarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.MakeRequest_Activity;
import com.briveno.alrarel.View.Activity.SearchBloodActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import adapter.DonorAdapter;
import app.donor.FindDonorsFragment;
import app.donor.HistoryFragment;
import app.donor.RequestFragment;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public TestSupport support = new TestSupport();

    private FindDonorsFragment openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the fragment transaction commit so findFragmentById can find the fragment.
        ShadowLooper.idleMainLooper();
        return (FindDonorsFragment) main.getSupportFragmentManager().findFragmentById(R.id.adminFrame);
    }

    private static void select(Spinner spinner, String item) {
        // Spinner items arrive from the server, so the adapter may only be set after main-looper
        // work.
        TestSupport.idleUntil(() -> spinner.getAdapter() != null);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Selects the item whose text matches; if several match, the last one wins.
            if (spinner.getItemAtPosition(i).toString().equals(item)) spinner.setSelection(i);
        }
        // Runs the selection listener's posted work before the next step.
        ShadowLooper.idleMainLooper();
    }

    /** The texts the screen shows (a snackbar included). */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown requires the view and all its ancestors to be visible and attached, so text
        // inside a hidden subtree adds nothing.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void homeShowsSliderAndUnreadCountFromServer() {
        Store.User user = support.loggedInUser("Rahim", "01712345678", "pass1234", "A+");
        for (String image : List.of("uploads/slider/camp.png", "uploads/slider/thanks.png")) {
            support.server.home.sliderImages.add(image);
            support.server.home.sliderFiles.put(image, HistoryTest.png(40, 30));
        }
        // Three notifications give an unread count of 3, which the badge must show.
        for (int i = 0; i < 3; i++) support.server.home.notified(user.userId);

        FindDonorsFragment home = openHome();
        TextView badge = home.root.findViewById(R.id.notification_badge_txt);
        // The slider images and the badge count both arrive asynchronously, so the test waits for
        // both.
        TestSupport.idleUntil(() -> home.sliderAdapter != null && "3".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(List.of("uploads/slider/camp.png", "uploads/slider/thanks.png"), home.sliderAdapter.items);
        assertEquals(1, home.binding.imageSlider.getChildCount());
        // The profile text must match a whole shown text exactly.
        assertTrue(texts(home.root).contains("Your profile is 28% complete"));
        // reading the count resets it on the server
        assertNull(support.server.home.unread.get(user.userId));
    }

    @Test
    public void tabsShowTheirScreensAndBackReturnsHome() {
        support.loggedInUser("Rahim", "01712345678", "pass1234", "A+");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.nav_request);
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.adminFrame) instanceof RequestFragment);
        main.bottomNavigation.setSelectedItemId(R.id.nav_history);
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.adminFrame) instanceof HistoryFragment);
        main.bottomNavigation.setSelectedItemId(R.id.nav_add_request);
        // The add-request item starts another activity instead of switching tabs, and the
        // selection stays on History.
        assertEquals(MakeRequest_Activity.class.getName(), support.nextStartedActivity().getComponent().getClassName());
        assertEquals(R.id.nav_history, main.bottomNavigation.getSelectedItemId());
        // Back from another tab returns to the donor-search fragment instead of closing the
        // screen.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.adminFrame) instanceof FindDonorsFragment);
    }

    @Test
    public void findListsMatchingDonorsOrTheEmptyState() {
        Store.User me = support.loggedInUser("Rahim", "01712345678", "pass1234", "A+");
        // Of the four other users, only the one that is available, A+ and in Mirpur should be
        // listed; the others differ in group, area or availability.
        me.locations.add("Mirpur");
        Store.User match = support.server.store.addUser("Karim", "01812345678", "pw12", "A+");
        match.locations.add("Mirpur");
        Store.User otherGroup = support.server.store.addUser("Salma", "01912345678", "pw12", "B+");
        otherGroup.locations.add("Mirpur");
        Store.User otherZone = support.server.store.addUser("Jamal", "01612345678", "pw12", "A+");
        otherZone.locations.add("Uttara");
        Store.User unavailable = support.server.store.addUser("Nila", "01512345678", "pw12", "A+");
        unavailable.locations.add("Mirpur");
        // Same group and area as the match, so only availability excludes this user.
        unavailable.availableForDonate = false;

        FindDonorsFragment home = openHome();
        select(home.binding.countrySpinner, "Dhaka");
        select(home.binding.districtSpinner, "Mirpur");
        // Chooses A+ as the group before searching.
        home.binding.headerBinding.aPositiveButton.performClick();
        home.binding.actionButton.performClick();
        // The search opens a separate results screen, built from this intent, which shows the
        // chosen area and group.
        Intent search = support.nextStartedActivity();
        assertEquals(SearchBloodActivity.class.getName(), search.getComponent().getClassName());

        SearchBloodActivity found = Robolectric.buildActivity(SearchBloodActivity.class, search).setup().get();
        // Results load asynchronously, and the adapter appears once the server answers.
        TestSupport.idleUntil(() -> found.binding.DonorListRecyclerView.getAdapter() != null);
        DonorAdapter donors = (DonorAdapter) found.binding.DonorListRecyclerView.getAdapter();
        assertEquals(1, donors.getItemCount());
        assertEquals("Karim", donors.donors.get(0).name);
        // The summary reads count, group, area, then the level above the area, as in "1 A+
        // donor(s) found in Mirpur, Dhaka".
        assertTrue(texts(found.binding.getRoot()).contains("1 A+ donor(s) found in Mirpur, Dhaka"));
        // The loading shimmer is hidden once the results are in.
        assertEquals(View.GONE, found.binding.searchDonorShimmer.getVisibility());

        // no AB- donor in Mirpur: the empty state
        home.binding.headerBinding.abNegativeButton.performClick();
        // Same fragment with a new group: the second search intent is built into its own results
        // screen.
        home.binding.actionButton.performClick();
        SearchBloodActivity none = Robolectric.buildActivity(SearchBloodActivity.class, support.nextStartedActivity()).setup().get();
        View empty = none.findViewById(R.id.noDataFoundState);
        // The empty-state view only becomes visible once the empty answer arrives.
        TestSupport.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(texts(none.binding.getRoot()).contains("No AB- donor found in Mirpur, Dhaka"));
    }

    @Test
    public void findWithNoLocationShowsItsMessage() {
        support.loggedInUser("Rahim", "01712345678", "pass1234", "A+");
        // offline: the home data (the locations) never arrives
        ConnectivityManager cm = (ConnectivityManager) support.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app treats itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        FindDonorsFragment home = openHome();
        // Searches with a group chosen but no area available.
        home.binding.headerBinding.oPositiveButton.performClick();
        home.binding.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        // Searches the whole window, since the message may lie outside the fragment's root.
        assertTrue(texts(home.getActivity().getWindow().getDecorView()).contains("No Location Found Yet!"));
    }
}

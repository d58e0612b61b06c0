/*
 * Robolectric tests for blood requests: posting one through MakeRequest_Activity and its
 * validation, answering another user's request from the requests tab, and reviewing the responses.
 * They also cover updating through UpdateRequest_Activity, empty states and paging. Helpers log
 * users in through the TestSupport rule or by writing a user record into PerfConfig, and they post
 * requests straight through the app's ApiClient service. They also open screens with Robolectric,
 * waiting with TestSupport.idleUntil for spinners and lists. afternoon replaces the JVM's default
 * time zone, and restoreZone puts it back after every test, so later tests see the original zone.
 */
package com.briveno.alrarel;

import static com.briveno.alrarel.LoginTest.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.MakeRequest_Activity;
import com.briveno.alrarel.View.Activity.UpdateRequest_Activity;
import com.briveno.alrarel.View.Activity.UserResponse_Activity;
import com.briveno.alrarel.View.Model.PerfConfig;
import com.briveno.alrarel.View.Model.User;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import api.ApiClient;
import server.RequestEndpoints;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    @Rule
    public TestSupport support = new TestSupport();
    /**
     * The default zone when this test instance was created, which restoreZone reinstates because
     * afternoon changes the default for the whole JVM.
     */
    final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** The device clock reads 15:xx today, whatever the hour in UTC. */
    static void afternoon() {
        // The offset is 15 minus the UTC hour, so local time is 15 plus the current UTC minutes:
        // at 09:20 UTC the offset is +6 hours, giving 15:20, and at 22:10 UTC it is -7 hours,
        // giving 15:10.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(new SimpleTimeZone((15 - utcHour) * 3600000, "afternoon"));
    }

    void logInAs(Store.User user) {
        // The stub server's reply for that user is parsed into the app's User and stored, which
        // switches the logged-in account without the login screen.
        new PerfConfig(support.app).writeUser(new Gson().fromJson(Store.userReply(user, ""), User.class));
    }

    /** A request posted for owner through the app's own service. */
    RequestEndpoints.BloodRequest post(Store.User owner, String patient) throws Exception {
        // execute() runs the call synchronously, so the request is stored before this returns.
        ApiClient.getInstance(support.app).getApiService().makeRequest(owner.userId, patient, "01711111111", "DMCH", "04:30 PM",
                "2030-1-5", "2", "Family", 1, "B-", "Female").execute();
        // reduce((a, b) -> b) yields the last value in the map's iteration order; get() throws
        // NoSuchElementException if nothing was stored.
        return support.server.requests.requests.values().stream().reduce((a, b) -> b).get();
    }

    MakeRequest_Activity openForm() {
        // Rebound to this test's application before the form opens, since snackbarText reads this
        // static field.
        MainActivity.perfConfig = new PerfConfig(support.app);
        MakeRequest_Activity form = Robolectric.buildActivity(MakeRequest_Activity.class).setup().get();
        // The state spinner gets its adapter only after loading, so selecting a state before then
        // would fail.
        TestSupport.idleUntil(() -> form.binding.stateSpinner.getAdapter() != null);
        return form;
    }

    /** The date picker; the framework's clock (Robolectric's) first reads java.util's time, as on a device. */
    static DatePickerDialog openDate(MakeRequest_Activity form) {
        SystemClock.setCurrentTimeMillis(new Date().getTime());
        form.binding.dateText.performClick();
        // When clicked without updateDate, the positive button keeps today, as the validation test
        // does.
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    static void pickTime(MakeRequest_Activity form, int hour, int minute) {
        form.binding.timeText.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime takes a 24-hour hour, and the positive button applies it to timeText.
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The requests tab of home, on the given page (0 received, 1 mine), once its list has loaded. */
    RecyclerView requestsTab(int page) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_request);
        // The ViewPager exists only after the navigation's fragment transaction has run.
        TestSupport.idleUntil(() -> home.findViewById(R.id.requestViewPager) != null);
        ViewPager pager = home.findViewById(R.id.requestViewPager);
        ((TabLayout) home.findViewById(R.id.requestTabLayout)).getTabAt(page).select();
        // Waits for the chosen page to be current and for both pages to be attached.
        TestSupport.idleUntil(() -> pager.getCurrentItem() == page && pager.getChildCount() == 2);
        View pageView = ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
        // Both pages use the same view ids, so these lookups serve received and mine alike; the
        // progress bar hides when the first load ends.
        TestSupport.idleUntil(() -> pageView.findViewById(R.id.progressBarReceivedDonorRequest).getVisibility() == View.GONE);
        return pageView.findViewById(R.id.ReceivedDonorRequestRecyclerView);
    }

    static View item(RecyclerView list, int position) {
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A full form is stored as entered; home opens my requests. */
    @Test
    public void fullFormIsStoredOnServer() {
        Store.User user = support.loggedInUser("Karim", "01812345678", "pass1234", "O+");
        MakeRequest_Activity form = openForm();
        form.binding.bloodGroupView.bNegativeButton.performClick();
        form.binding.patientNameEdit.setText("Rahima");
        // Spinner position 2 is expected to be stored as Rajshahi.
        form.binding.stateSpinner.setSelection(2);
        form.binding.locationEdit.setText("Rajshahi Medical");
        DatePickerDialog date = openDate(form);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Picker months are zero-based, so the stored month adds 1 and has no zero padding: 2031,
        // month 0, day 2 becomes "2031-1-2".
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // 23:30 tomorrow is always in the future, and it is stored in 12-hour form as "11:30 PM".
        pickTime(form, 23, 30);
        form.binding.unitEdit.setText("3");
        form.binding.femaleButton.performClick();
        form.binding.friendText.performClick();
        form.binding.numberEdit.setText("01798765432");
        form.binding.submitButton.performClick();

        // Submitting starts MainActivity on my requests, and the first stored request gets id "1".
        Intent home = support.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("openMyRequestFragment", home.getStringExtra("setFragment"));
        RequestEndpoints.BloodRequest stored = support.server.requests.requests.get("1");
        assertEquals(user.userId, stored.userId);
        assertEquals("B-", stored.bloodGroup);
        assertEquals("Rahima", stored.patientName);
        assertEquals("Rajshahi", stored.state);
        assertEquals("Rajshahi Medical", stored.location);
        assertEquals(tomorrow.get(Calendar.YEAR) + "-" + (tomorrow.get(Calendar.MONTH) + 1) + "-" + tomorrow.get(Calendar.DAY_OF_MONTH), stored.date);
        assertEquals("11:30 PM", stored.time);
        assertEquals("3", stored.unit);
        assertEquals("Female", stored.gender);
        assertEquals("Friend", stored.relation);
        assertEquals("01798765432", stored.contact);
    }

    /** Submit names the first missing field (blood group, then units); a time before now today is refused. */
    @Test
    public void incompleteFormOrEarlierTimeIsRefused() {
        support.loggedInUser("Karim", "01812345678", "pass1234", "O+");
        MakeRequest_Activity form = openForm();
        // With an empty form, the blood group is checked first.
        form.binding.submitButton.performClick();
        assertEquals("Select Blood Group", snackbarText(MainActivity.perfConfig));

        form.binding.bloodGroupView.aPositiveButton.performClick();
        assertEquals("A+", form.selectedBloodGroup);
        form.binding.patientNameEdit.setText("Rahima");
        form.binding.locationEdit.setText("Rajshahi Medical");
        // Keeps the picker's default of today, so that the time check below compares against now.
        openDate(form).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Local time is now 15:xx, so 10:00 today is in the past and refused, while 17:00 is
        // accepted.
        afternoon();
        pickTime(form, 10, 0);
        assertEquals("Select Valid Time", snackbarText(MainActivity.perfConfig));
        // A refused time leaves the placeholder text in place.
        assertEquals("Select Time", form.binding.timeText.getText().toString());
        pickTime(form, 17, 0);
        form.binding.submitButton.performClick();
        // The unit count is the next missing field, and nothing has reached the server.
        assertEquals("Enter Blood Unit", snackbarText(MainActivity.perfConfig));
        assertTrue(support.server.requests.requests.isEmpty());
    }

    /** Another user's request reaches a matching donor, who answers it; its owner sees that response. */
    @Test
    public void receivedRequestIsAnsweredAndListedInMyRequest() throws Exception {
        Store.User owner = support.loggedInUser("Karim", "01812345678", "pass1234", "O+");
        // The posted request asks for B-, so the B- donor who logs in next receives it.
        post(owner, "Rahima");
        Store.User donor = support.loggedInUser("Rahim", "01712345678", "pass1234", "B-");
        RecyclerView received = requestsTab(0);
        assertEquals(1, received.getAdapter().getItemCount());
        item(received, 0).performClick();
        // The item opens a dialog whose donate button sends the response; the dialog closes once
        // the server has answered.
        ShadowDialog.getLatestDialog().findViewById(R.id.requestSheetDonate).performClick();
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Thank you! The requester has been told you can donate.", snackbarText(MainActivity.perfConfig));

        // Switches the stored user to the owner; the owner's mine page then counts one response.
        logInAs(owner);
        RecyclerView mine = requestsTab(1);
        TextView responses = item(mine, 0).findViewById(R.id.requestResponsesBtn);
        assertEquals("Responses (1)", responses.getText().toString());
        responses.performClick();
        // The tap only records the started Intent, so the responses screen is built from it.
        UserResponse_Activity list = Robolectric.buildActivity(UserResponse_Activity.class, support.nextStartedActivity()).setup().get();
        TestSupport.idleUntil(() -> list.recyclerView.getAdapter() != null);
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        TextView name = item(list.recyclerView, 0).findViewById(R.id.donorName);
        assertEquals(donor.name, name.getText().toString());
    }

    /** Update opens prefilled with the request; what is changed (pickers included) is what the server then holds. */
    @Test
    public void updatingRequestChangesServer() throws Exception {
        Store.User owner = support.loggedInUser("Karim", "01812345678", "pass1234", "O+");
        RequestEndpoints.BloodRequest request = post(owner, "Rahima");
        // The update button on the owner's first request starts UpdateRequest_Activity.
        item(requestsTab(1), 0).findViewById(R.id.requestUpdateBtn).performClick();
        UpdateRequest_Activity update = Robolectric.buildActivity(UpdateRequest_Activity.class, support.nextStartedActivity()).setup().get();
        TestSupport.idleUntil(() -> update.binding.stateSpinner.getAdapter() != null);
        assertEquals("Rahima", update.binding.patientNameEdit.getText().toString());
        // The state spinner opens prefilled at position 1, which is saved back unchanged as
        // Chattogram.
        assertEquals(1, update.binding.stateSpinner.getSelectedItemPosition());
        update.binding.abPositiveButton.performClick();
        update.binding.unitEdit.setText("4");
        update.binding.dateText.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2031, 0, 2);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        update.binding.timeText.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9:05 is saved as "09:05 AM", zero-padded, while the date's month is not.
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        update.binding.submitButton.performClick();
        // The activity finishes once the server has accepted the update; post returned the
        // server's own object, so its fields show the change.
        TestSupport.idleUntil(update::isFinishing);
        assertEquals("AB+", request.bloodGroup);
        assertEquals("4", request.unit);
        assertEquals("2031-1-2", request.date);
        assertEquals("09:05 AM", request.time);
        // The gender was not touched, so it keeps the posted Female.
        assertEquals("Female", request.gender);
        assertEquals("Chattogram", request.state);
    }

    /** With nothing posted, received requests, my requests and a request's responses show their empty state. */
    @Test
    public void emptyListsShowEmptyState() throws Exception {
        Store.User owner = support.loggedInUser("Karim", "01812345678", "pass1234", "O+");
        RecyclerView received = requestsTab(0);
        // The no-data layout is a sibling of the list in the same parent, and the list itself is
        // hidden.
        assertEquals(View.VISIBLE, ((View) received.getParent()).findViewById(R.id.noDataFoundLayout).getVisibility());
        assertEquals(View.GONE, received.getVisibility());
        RecyclerView mine = requestsTab(1);
        assertEquals(View.VISIBLE, ((View) mine.getParent()).findViewById(R.id.noDataFoundLayout).getVisibility());

        RequestEndpoints.BloodRequest request = post(owner, "Rahima");
        // Built with the requestId extra for a request that has no responses yet.
        UserResponse_Activity list = Robolectric.buildActivity(UserResponse_Activity.class,
                new Intent(support.app, UserResponse_Activity.class).putExtra("requestId", request.id)).setup().get();
        TestSupport.idleUntil(() -> list.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.noDataFound).getVisibility());
    }

    /** Twelve matching requests: the first page holds ten, scrolling to the end loads the rest. */
    @Test
    public void secondPageLoadsOnScroll() throws Exception {
        Store.User owner = support.loggedInUser("Karim", "01812345678", "pass1234", "O+");
        // Twelve B- requests from one owner, all of which reach the B- donor who logs in next.
        for (int i = 0; i < 12; i++) post(owner, "Patient " + i);
        support.loggedInUser("Rahim", "01712345678", "pass1234", "B-");
        RecyclerView received = requestsTab(0);
        assertEquals(10, received.getAdapter().getItemCount());
        // The list sits two levels below the NestedScrollView that drives paging.
        NestedScrollView scroll = (NestedScrollView) received.getParent().getParent();
        // Scrolls until the bottom of the content meets the bottom of the viewport, the end
        // position that the load-more check reacts to.
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - scroll.getHeight());
        // A device tells scroll listeners on its next frame; Robolectric draws no frames
        Method frame = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        frame.setAccessible(true);
        frame.invoke(scroll.getViewTreeObserver());
        // The second page adds the remaining two, for twelve.
        TestSupport.idleUntil(() -> received.getAdapter().getItemCount() == 12);
    }
}

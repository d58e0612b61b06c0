/*
 * Robolectric tests for the donor profile: the profile tab in MainActivity, the availability
 * switch, editing in ProfileActivity, photo upload and logout. loggedIn creates the user on the
 * stub server and points both static perfConfig fields at one PerfConfig over the test
 * application, so screens and assertions read the same stored values. Each test drives views
 * through their bindings and runs the looper or TestSupport.idleUntil until the server round trips
 * finish. It then checks both the server's Store.User and the local preferences.
 */
package com.briveno.alrarel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.ProfileActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.LoginActivity;
import com.briveno.alrarel.View.Model.PerfConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

import app.binding.ProfileEditBaseBinding;
import app.binding.ProfileFragmentBinding;
import app.donor.ProfileFragment;
import server.Store;
import viewmodel.ProfileViewModel;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public TestSupport support = new TestSupport();
    private Store.User user;

    @Before
    public void loggedIn() {
        user = support.loggedInUser("Rahim", "01712345678", "pass1234", "A+");
        // IntroActivity and MainActivity each keep a static PerfConfig, which outlives a single
        // test; both are replaced with one bound to this test's application.
        IntroActivity.perfConfig = MainActivity.perfConfig = new PerfConfig(support.app);
    }

    private ProfileFragment openProfileTab() {
        // Selecting the profile item commits a fragment transaction, and one idle pass runs it, so
        // adminFrame holds ProfileFragment when it is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.nav_profile);
        ShadowLooper.idleMainLooper();
        return (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.adminFrame);
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void tabShowsStoredProfileAndNextDonationAndRefreshes() throws Exception {
        // A donation one month ago and a total of 3 are stored locally before the tab opens; the
        // next-donation line is expected to begin "After 3 Months ".
        MainActivity.perfConfig.writeLastDonate(LocalDate.now().minusMonths(1).toString());
        MainActivity.perfConfig.writeTotalDonate("3");
        ProfileFragment fragment = openProfileTab();
        ProfileFragmentBinding binding = (ProfileFragmentBinding) fragment.binding;
        assertEquals("Rahim", text(binding.headerNameText));
        assertEquals("01712345678", text(binding.headerPhoneText));
        assertEquals("3", text(binding.totalDonateText));
        // Only the prefix is compared, and the full text is the failure message.
        assertTrue(text(binding.donateRangeText), text(binding.donateRangeText).startsWith("After 3 Months "));
        assertTrue(binding.availableSwitch.isChecked());
        assertTrue(text(binding.versionText).startsWith("App version"));

        // pull to refresh: the server's record is fetched, stored and shown
        user.name = "Rahim Uddin";
        // These change only the server record, so the tab keeps showing the old values until a
        // refresh fetches them; five months since the last donation is expected to read "Anytime".
        user.lastDonate = LocalDate.now().minusMonths(5).toString();
        // Calls SwipeRefreshLayout's private listener directly, as a finished pull-down gesture
        // would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(binding.refreshLayout)).onRefresh();
        // The refresh fetches, stores and shows the record, so the new name appearing marks the
        // point where the range text and the indicator can be checked.
        TestSupport.idleUntil(() -> text(binding.headerNameText).equals("Rahim Uddin"));
        assertEquals("Anytime", text(binding.donateRangeText));
        assertFalse(binding.refreshLayout.isRefreshing());

        // leaving the tab lets go of the profile view's observer
        ProfileViewModel model = ViewModelProviders.of(fragment).get(ProfileViewModel.class);
        ((MainActivity) fragment.requireActivity()).bottomNavigation.setSelectedItemId(R.id.nav_findDonor);
        // The tab change runs on this idle pass; afterwards nothing may still observe menuAction.
        ShadowLooper.idleMainLooper();
        assertFalse(model.menuAction.hasObservers());
    }

    @Test
    public void switchingAvailabilityOffAsksFirstThenChangesTheServerRecord() {
        ProfileFragment fragment = openProfileTab();
        // The switch starts checked, so this click tries to turn it off and a confirmation dialog
        // opens.
        fragment.binding.availableSwitch.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Cancelling leaves both the switch and the server record on.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.binding.availableSwitch.isChecked());
        assertTrue(user.availableForDonate);

        // This time the user confirms, and the stored flag turns false after the server call, so
        // the test waits on it before checking the server user.
        fragment.binding.availableSwitch.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> !MainActivity.perfConfig.readAvailableForDonate());
        assertFalse(user.availableForDonate);

        // switching on needs no confirmation
        ShadowDialog.reset();
        fragment.binding.availableSwitch.performClick();
        TestSupport.idleUntil(() -> MainActivity.perfConfig.readAvailableForDonate());
        assertTrue(user.availableForDonate);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    private ProfileActivity openEditProfile() {
        // ProfileActivity opens in view mode; the edit button reveals the form, which one idle
        // pass lays out.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.binding.editButton.performClick(); // "Edit"
        ShadowLooper.idleMainLooper();
        return profile;
    }

    @Test
    public void editingNameBloodGroupAndGenderSavesThemOnTheServerAndShowsThem() {
        ProfileActivity profile = openEditProfile();
        ProfileEditBaseBinding binding = profile.binding;
        // The form is prefilled from the logged-in user.
        assertEquals("Rahim", text(binding.fullNameInput));
        assertEquals(View.VISIBLE, binding.editFormLayout.getVisibility());
        binding.fullNameInput.setText("Karim");
        binding.emailInput.setText("karim@example.com");
        binding.dateOfBirthText.performClick();
        // The picker's month is zero-based, so month 4 day 17 is stored as "1990-5-17", with no
        // zero padding.
        SignUpTest.pickDate(1990, 4, 17);
        ShadowLooper.idleMainLooper();
        binding.bloodGroupSpinner.setSelection(4); // B-
        // Female is stored on the server as gender 2, and male, in the upload test, as 1.
        binding.femaleButton.performClick();
        binding.updateButton.performClick();

        // genderText exists only on the EditProfileBinding subtype, hence the cast; it reads
        // Female once the saved profile is shown again.
        TestSupport.idleUntil(() -> "Female".equals(text(((app.binding.EditProfileBinding) binding).genderText)));
        assertEquals("Karim", user.name);
        assertEquals("B-", user.bloodGroup);
        assertEquals(2, user.gender);
        assertEquals("1990-5-17", user.dob);
        assertEquals("karim@example.com", user.email);
        assertEquals("Karim", text(binding.fullNameInput));
        assertEquals("B-", text(binding.bloodGroupText));
        // After saving, the form hides and the new name is also in the local preferences.
        assertEquals(View.GONE, binding.editFormLayout.getVisibility());
        assertEquals("Karim", MainActivity.perfConfig.readUserName());
    }

    @Test
    public void profilePhotoIsUploadedWithTheForm() throws Exception {
        // Set on the server user before the form opens, so the prefilled form already carries an
        // email and a birth date.
        user.email = "rahim@example.com";
        user.dob = "1990-05-17";
        ProfileActivity profile = openEditProfile();
        byte[] photo = HistoryTest.png(4, 4);
        Uri picked = Uri.parse("content://picker/picked.png");
        // The content resolver shadow serves the 4 by 4 PNG's bytes for this Uri, as a picker's
        // content provider would.
        shadowOf(support.app.getContentResolver()).registerInputStreamSupplier(picked, () -> new java.io.ByteArrayInputStream(photo));
        // The picker result carries the Uri whose bytes were registered above.
        HistoryTest.pick(profile, profile.binding.selectImageButton, Activity.RESULT_OK, new Intent().setData(picked));
        profile.binding.maleButton.performClick();
        profile.binding.updateButton.performClick();

        // The stored image path changes to one under uploads/ once the server has taken the
        // upload.
        TestSupport.idleUntil(() -> MainActivity.perfConfig.readImage().startsWith("uploads/"));
        assertEquals(1, user.gender);
        // The server holds exactly the bytes read from the Uri, and afterwards imageUri is null
        // again.
        assertArrayEquals(photo, support.server.profile.photos.get(user.image));
        assertEquals(null, profile.imageUri);
    }

    @Test
    public void logoutClearsTheStoredLoginAndShowsLogin() {
        ProfileFragmentBinding binding = (ProfileFragmentBinding) openProfileTab().binding;
        // Logout starts LoginActivity and clears the login flag; an empty string is the cleared
        // user id.
        binding.logoutText.performClick(); // "Logout"
        assertEquals(LoginActivity.class.getName(), support.nextStartedActivity().getComponent().getClassName());
        assertFalse(MainActivity.perfConfig.readLoginStatus());
        assertEquals("", MainActivity.perfConfig.readUserId());
    }
}

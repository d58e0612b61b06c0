/*
 * Robolectric tests for account screens run against the test server's store: changing the
 * password, applying a referral code, and opening the info pages from the profile menu. Each test
 * starts logged in and points IntroActivity and MainActivity at one shared PerfConfig, so snackbar
 * text can be read from either static field. Server replies arrive asynchronously, so tests poll
 * with idleUntil before checking stored values, and they advance the main looper to run delayed
 * steps such as closing a screen.
 */
package com.briveno.alrarel;

import static com.briveno.alrarel.LoginTest.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;

import com.briveno.alrarel.View.Activity.AboutActivity;
import com.briveno.alrarel.View.Activity.ChangePasswordActivity;
import com.briveno.alrarel.View.Activity.ContactActivity;
import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.Activity.KYC.kycNidActivity;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.PrivacyPolicyActivity;
import com.briveno.alrarel.View.Activity.ReferCodeActivity;
import com.briveno.alrarel.View.Model.PerfConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.binding.ActivityReferCodeBinding;
import app.binding.ProfileFragmentBinding;
import app.donor.ProfileFragment;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {
    /**
     * Supplies the app context, the test server and its store, and the helper that returns the
     * next started activity.
     */
    @Rule
    public TestSupport support = new TestSupport();
    /**
     * Store record of the logged-in account; tests read its password and referral fields to see
     * what the server saved.
     */
    private Store.User user;

    @Before
    public void loggedIn() {
        // pass1234 is the old password that the change-password tests must type to succeed.
        user = support.loggedInUser("Rahim", "01712345678", "pass1234", "A+");
        // Both screens read a static PerfConfig; giving them one fresh instance lets snackbarText
        // read the last snackbar from either.
        IntroActivity.perfConfig = MainActivity.perfConfig = new PerfConfig(support.app);
    }

    /**
     * Fills the three fields and taps the button on a freshly set-up screen; the server reply may
     * still be pending when this returns.
     */
    private static ChangePasswordActivity changePassword(String old, String fresh, String confirm) {
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        screen.binding.oldPasswordInput.setText(old);
        screen.binding.newPasswordInput.setText(fresh);
        screen.binding.confirmPasswordInput.setText(confirm);
        screen.binding.actionButton.performClick();
        return screen;
    }

    @Test
    public void theRightOldPasswordChangesIt() {
        ChangePasswordActivity screen = changePassword("pass1234", "newpass1", "newpass1");
        // Waits for the reply to set the message before the stored password is checked.
        TestSupport.idleUntil(() -> "Password Changed".equals(screen.binding.messageText.getText().toString()));
        assertEquals("newpass1", user.password);
        // The old password field is emptied once the reply arrives.
        assertEquals("", screen.binding.oldPasswordInput.getText().toString());
        // Advances the main looper by 2.2 s; the screen must have finished within that time rather
        // than at once.
        ShadowLooper.idleMainLooper(2200, TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWrongOldPasswordOrADifferentConfirmationIsRefused() {
        ChangePasswordActivity screen = changePassword("wrong", "newpass1", "newpass1");
        TestSupport.idleUntil(() -> "Old password not matched".equals(screen.binding.messageText.getText().toString()));
        // A refused old password shows red text and clears only the old field, leaving the new one
        // as typed.
        assertEquals(Color.RED, screen.binding.messageText.getCurrentTextColor());
        assertEquals("", screen.binding.oldPasswordInput.getText().toString());
        assertEquals("newpass1", screen.binding.newPasswordInput.getText().toString());

        // The mismatch is caught before any request: the snackbar text is checked right after the
        // click, without idling.
        changePassword("pass1234", "newpass1", "newpass2");
        assertEquals("Confirm password not matched", snackbarText(IntroActivity.perfConfig));
        // Idles one second so any request sent would complete, then checks that the stored
        // password is unchanged.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("pass1234", user.password);
    }

    @Test
    public void aFriendsReferralCodeIsAppliedTheOwnCodeRefused() {
        // A second account whose referral code is valid for the logged-in user to apply.
        Store.User friend = support.server.store.addUser("Nadia", "01812345678", "pass5678", "B+");
        ReferCodeActivity screen = Robolectric.buildActivity(ReferCodeActivity.class).setup().get();
        ActivityReferCodeBinding binding = (ActivityReferCodeBinding) screen.binding;
        // The screen shows the user's own code, and the copy button puts text containing it on the
        // clipboard.
        assertEquals(user.referralCode, binding.ownCodeText.getText().toString());
        binding.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) support.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(user.referralCode));

        // Applying one's own code is refused with an immediate snackbar and no wait.
        binding.referCodeInput.setText(user.referralCode);
        binding.submitButton.performClick();
        assertEquals("You can't apply own code!", snackbarText(MainActivity.perfConfig));

        binding.referCodeInput.setText(friend.referralCode);
        binding.submitButton.performClick();
        // The friend's code goes to the server; after the success snackbar, the store must have
        // recorded it on the user.
        TestSupport.idleUntil(() -> "Referral code applied".equals(snackbarText(MainActivity.perfConfig)));
        assertEquals(friend.referralCode, user.appliedReferralCode);
    }

    /**
     * Clicks a profile menu row and returns the Intent it started, so the test can launch that
     * activity.
     */
    private Intent openFromProfileMenu(android.widget.TextView row) {
        row.performClick();
        return support.nextStartedActivity();
    }

    @Test
    public void infoPagesOpenFromTheProfileMenuAndContactAsksBeforeLeaving() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the tab and idling lets the fragment transaction finish before the fragment is
        // looked up in adminFrame.
        main.bottomNavigation.setSelectedItemId(R.id.nav_profile);
        ShadowLooper.idleMainLooper();
        ProfileFragmentBinding menu = (ProfileFragmentBinding) ((ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.adminFrame)).binding;

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, openFromProfileMenu(menu.aboutText)).setup().get();
        // The about page loads its address into the web view on setup.
        assertEquals("https://app.example/about-us", shadowOf(about.webView).getLastLoadedUrl());

        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, openFromProfileMenu(menu.contactText)).setup().get();
        // The contact screen shows its loading dialog as soon as it opens.
        assertTrue(contact.perfManager.loadingBar.isShowing());
        contact.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit Chat?", shadowOf(leave).getMessage().toString());
        // The negative button keeps the screen open; a second back press with the positive button
        // finishes it.
        leave.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(contact.isFinishing());
        contact.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(contact.isFinishing());

        // The privacy page is built directly rather than from the menu, and must load its own
        // address.
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals("https://app.example/privacy", shadowOf(privacy.webView).getLastLoadedUrl());
        // The KYC screen only has to open without finishing.
        assertFalse(Robolectric.buildActivity(kycNidActivity.class).setup().get().isFinishing());
    }
}

/*
 * Drives the phone sign-up flow end to end under Robolectric against the stub server held by the
 * TestSupport rule: the sign-up form, the code screen, the profile form and the donation location
 * picker, each built from the Intent the screen before it started. The static helpers fill forms
 * and press buttons but do not wait, so each test waits afterwards through TestSupport.idleUntil
 * or nextStartedActivity, which run the main looper until server replies from other threads have
 * landed. Static state shared by all tests in the process (IntroActivity.perfConfig,
 * PerfConfig.locationAddedCounter and the recorded sent codes) is reset in launcherRan before each
 * test.
 */
package com.briveno.alrarel;

import static com.briveno.alrarel.LoginTest.enterCode;
import static com.briveno.alrarel.LoginTest.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CompleteProfileBinding;

import com.briveno.alrarel.View.Activity.CompleteProfileActivity;
import com.briveno.alrarel.View.Activity.DonateLocationActivity;
import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Activity.PrivacyPolicyActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.FirebaseSignUpVerificationActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.SignUpActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.SignUpVerification_Activity;
import com.briveno.alrarel.View.Model.PerfConfig;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * The rule starts a new StubServer before each test and stops it after, so users added by one
     * test never reach the next.
     */
    @Rule
    public TestSupport support = new TestSupport();

    @Before
    public void launcherRan() {
        IntroActivity.perfConfig = new PerfConfig(support.app); // what the launcher sets before any screen
        // Reset because the counter is static and the location step waits for it to reach exactly
        // 1.
        PerfConfig.locationAddedCounter = 0;
        // The map of sent codes is static as well; clearing it lets a test assert that no code
        // went out and look up the code sent to a number.
        PhoneAuthProvider.lastCodeSent.clear();
    }

    /**
     * Opens a new sign-up screen, fills every field and presses the button, then returns at once
     * without waiting for the server. The name is always Nadia, and spinner position 7 is what the
     * main test reads back as AB+.
     */
    static SignUpActivity signUp(String phone, String password, String confirm, boolean agree) {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.binding.nameInput.setText("Nadia");
        signUp.binding.phoneInput.setText(phone);
        signUp.binding.passwordInput.setText(password);
        signUp.binding.confirmPasswordInput.setText(confirm);
        signUp.binding.bloodGroupSpinner.setSelection(7); // AB+
        signUp.binding.agreeCheckBox.setChecked(agree);
        signUp.binding.signUpButton.performClick();
        return signUp;
    }

    /** Picks the date in the date picker the last click opened. */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, as in DatePicker, so pickDate(1995, 4, 12) is stored by the app
        // as 1995-5-12.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's date listener run before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits until the grid has bound a CheckBox whose text equals zone, then clicks it; the
     * one-element array lets the lambda hand the match out. Every child is cast to CheckBox, and
     * when several match, the last one wins.
     */
    static void clickZone(RecyclerView grid, String zone) {
        CheckBox[] box = new CheckBox[1];
        TestSupport.idleUntil(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((CheckBox) grid.getChildAt(i)).getText().toString().equals(zone)) box[0] = (CheckBox) grid.getChildAt(i);
            }
            return box[0] != null;
        });
        box[0].performClick();
    }

    /**
     * Starts the profile screen with the given Intent and blocks until the state list loaded from
     * the server has five entries, so later steps do not race that request.
     */
    CompleteProfileActivity completeProfile(Intent intent) {
        CompleteProfileActivity profile = Robolectric.buildActivity(CompleteProfileActivity.class, intent).setup().get();
        TestSupport.idleUntil(() -> profile.binding.stateSpinner.getCount() == 5); // the server's states
        return profile;
    }

    @Test
    public void newUserSignsUpPassesTheCodeCompletesTheProfileAndPicksALocation() {
        SignUpActivity signUp = signUp("01711111111", "pass1234", "pass1234", true);
        // A code recorded for the +880 form of the number shows the server accepted the sign-up:
        // 01711111111 becomes +8801711111111 once the leading 0 is replaced.
        TestSupport.idleUntil(() -> PhoneAuthProvider.lastCodeSent.containsKey("+8801711111111"));
        // This is the server's live record; the later assertions on dob, lastDonate and locations
        // only pass because the server updates this same object.
        Store.User user = support.server.store.userByPhone("01711111111");
        assertEquals("Nadia", user.name);
        assertEquals("AB+", user.bloodGroup);
        assertEquals("pass1234", user.password);
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS); // the code screen opens 2.1 s after the code is sent
        Intent code = support.nextStartedActivity();
        assertEquals(FirebaseSignUpVerificationActivity.class.getName(), code.getComponent().getClassName());
        // Type 1 marks the direct sign-up path; the standalone code screen in the last test
        // forwards type 2 instead.
        assertEquals("1", code.getStringExtra("type"));
        assertEquals(user.userId, code.getStringExtra("user_id"));
        assertTrue(signUp.isFinishing());

        FirebaseSignUpVerificationActivity verification = Robolectric.buildActivity(FirebaseSignUpVerificationActivity.class, code).setup().get();
        // enterCode from LoginTest types the code that was recorded for this number.
        enterCode(verification, PhoneAuthProvider.lastCodeSent.get("+8801711111111"));
        Intent next = support.nextStartedActivity();
        assertEquals(CompleteProfileActivity.class.getName(), next.getComponent().getClassName());
        // A new PerfConfig reads the stored preferences, so this shows the login status was
        // written to storage, not just held in memory.
        assertTrue(new PerfConfig(support.app).readLoginStatus());

        CompleteProfileActivity profile = completeProfile(next);
        // The cast reaches the date, count and email fields, which the test only uses through
        // CompleteProfileBinding.
        CompleteProfileBinding form = (CompleteProfileBinding) profile.binding;
        form.birthDateText.performClick();
        pickDate(1995, 4, 12);
        // Answering yes shows the last-donation fields; the no path is checked in the next test.
        profile.binding.yesButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, profile.binding.lastDonateDateLayout.getVisibility());
        form.lastDonateDateText.performClick();
        pickDate(2024, 0, 10);
        form.totalDonateInput.setText("3");
        form.emailInput.setText("nadia@example.com");
        profile.binding.submitButton.performClick();
        Intent locations = support.nextStartedActivity();
        assertEquals(DonateLocationActivity.class.getName(), locations.getComponent().getClassName());
        // No zero padding is added, and January (month 0) picked above becomes 2024-1-10.
        assertEquals("1995-5-12", user.dob);
        assertEquals("2024-1-10", user.lastDonate);
        assertEquals("3", user.totalDonate);
        assertEquals("nadia@example.com", user.email);
        assertEquals(57, new PerfConfig(support.app).readProfileCompletionCount()); // the home card's figure: 4 of 7 fields

        DonateLocationActivity donate = Robolectric.buildActivity(DonateLocationActivity.class, locations).setup().get();
        TestSupport.idleUntil(() -> donate.binding.stateSpinner.getCount() == 5);
        donate.binding.nextButton.performClick(); // no location yet: refused
        // getNextStartedActivity removes what it returns, so null here proves the refused click
        // started no screen.
        assertNull(shadowOf(support.app).getNextStartedActivity());
        donate.binding.stateSpinner.setSelection(1); // Chattogram
        clickZone(donate.binding.zoneList, "Agrabad");
        // Adding a zone raises the static counter reset in launcherRan; waiting on it makes sure
        // the server call has finished before the store is read.
        TestSupport.idleUntil(() -> PerfConfig.locationAddedCounter == 1);
        assertEquals("[Agrabad]", user.locations.toString());
        donate.binding.nextButton.performClick();
        assertEquals(MainActivity.class.getName(), support.nextStartedActivity().getComponent().getClassName());
        assertTrue(donate.isFinishing());
    }

    @Test
    public void profileWithoutAnEarlierDonationIsSentWithNone() {
        // Puts the user on the server and the login on the device, skipping sign-up so the profile
        // form opens directly.
        Store.User user = support.loggedInUser("Karim", "01811111111", "pass1234", "O+");
        CompleteProfileActivity profile = completeProfile(new Intent(support.app, CompleteProfileActivity.class));
        ((CompleteProfileBinding) profile.binding).birthDateText.performClick();
        pickDate(1990, 0, 2);
        // With no earlier donation the form hides the last-donation fields, and the server
        // receives N/A and a total of 0 though count and email were left empty.
        profile.binding.noButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, profile.binding.lastDonateDateLayout.getVisibility());
        profile.binding.submitButton.performClick();
        assertEquals(DonateLocationActivity.class.getName(), support.nextStartedActivity().getComponent().getClassName());
        assertEquals("1990-1-2", user.dob);
        assertEquals("N/A", user.lastDonate);
        assertEquals("0", user.totalDonate);
    }

    @Test
    public void mismatchedPasswordsAndAnUncheckedPrivacyBoxAreRefused() {
        // Each call builds a new screen with the same number; neither form should reach the
        // server.
        SignUpActivity mismatch = signUp("01711111111", "pass1234", "pass4321", true);
        assertEquals("Not Match", mismatch.binding.confirmPasswordInput.getError().toString());
        // snackbarText from LoginTest reads the message shown through the screen's perfConfig.
        assertEquals("Confirm Password Not Match", snackbarText(mismatch.perfConfig));
        SignUpActivity unchecked = signUp("01711111111", "pass1234", "pass1234", false);
        assertEquals("AGREE with Privacy & Policy", snackbarText(unchecked.perfConfig));
        unchecked.binding.captionText.performClick(); // the privacy link
        assertEquals(PrivacyPolicyActivity.class.getName(), support.nextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        // After idling, the store is still empty and no loading bar was ever set, so neither
        // refused form started a request.
        assertTrue(support.server.store.users.isEmpty());
        assertNull(unchecked.perfConfig.loadingBar);
    }

    @Test
    public void aNumberAlreadyRegisteredIsRefusedByTheServer() {
        // The number is registered first, so this sign-up is refused by the server rather than by
        // the form.
        support.server.store.addUser("Rahim", "01712345678", "pass1234", "A+");
        SignUpActivity signUp = signUp("01712345678", "pass1234", "pass1234", true);
        // The button stays disabled while the request is in flight and is enabled again when the
        // reply arrives, which is what the wait below watches for.
        assertFalse(signUp.binding.signUpButton.isEnabled());
        TestSupport.idleUntil(() -> signUp.binding.signUpButton.isEnabled());
        assertEquals("This number is already registered", snackbarText(signUp.perfConfig));
        assertEquals(1, support.server.store.users.size());
        // A refused sign-up must not send a verification code.
        assertTrue(PhoneAuthProvider.lastCodeSent.isEmpty());
    }

    @Test
    public void signUpCodeScreenSendsTheCodeAndOpensTheCodeStep() {
        // The screen is started directly with a local-form phone number, a user id and type 1.
        Intent intent = new Intent(support.app, SignUpVerification_Activity.class)
                .putExtra("phone_number", "01711111111").putExtra("user_id", "7").putExtra("type", "1");
        SignUpVerification_Activity screen = Robolectric.buildActivity(SignUpVerification_Activity.class, intent).setup().get();
        // The number gets +88 added, then keeps its first six and last two characters with the six
        // between masked.
        assertEquals("+88017******11", screen.numberShowText.getText().toString());
        screen.verifyButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent code = support.nextStartedActivity();
        assertEquals(FirebaseSignUpVerificationActivity.class.getName(), code.getComponent().getClassName());
        // This path forwards type 2 to the code step, while the direct sign-up path passes 1.
        assertEquals("2", code.getStringExtra("type"));
        assertEquals("7", code.getStringExtra("user_id"));
        assertTrue(PhoneAuthProvider.lastCodeSent.containsKey("+8801711111111"));
        assertTrue(screen.isFinishing());
    }
}

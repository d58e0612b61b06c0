/*
 * Tests the forgotten-password flow against the server's store: search for a number, send a phone
 * code, verify it, then set a new password. A TestSupport rule provides the app and the server,
 * and each test starts with a registered user whose record is read back to see whether a reset
 * reached the server. The static search helper opens SearchUserActivity, dismisses its info dialog
 * and submits a number. Because the lookup finishes asynchronously, the tests then wait on view
 * visibility. Snackbar messages are read through LoginTest.snackbarText from the config that
 * IntroActivity holds.
 */
package com.briveno.alrarel;

import static com.briveno.alrarel.LoginTest.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.FirebaseSignUpVerificationActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.ResetPasswordActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.SearchUserActivity;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    @Rule
    public TestSupport support = new TestSupport();
    /**
     * The tests read password straight from this record, expecting the server to update this same
     * object; it is "pass1234" until a reset succeeds.
     */
    Store.User user;

    @Before
    public void registeredUser() {
        user = support.registeredUserBeforeLogin();
    }

    /** Opens the search screen, closes its info dialog and searches the number. */
    static SearchUserActivity search(String number) {
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        // The main layout stays hidden until the dialog's thanks button is tapped, so the number
        // field cannot be used before that.
        assertEquals(View.GONE, search.mainLayout.getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.thanksBtn).performClick();
        assertEquals(View.VISIBLE, search.mainLayout.getVisibility());
        search.numberInput.setText(number);
        search.searchButton.performClick();
        return search;
    }

    @Test
    public void forgottenPasswordIsReplacedAfterThePhoneCode() {
        SearchUserActivity search = search("01712345678");
        // The lookup answers asynchronously, and the name view turning visible is the sign that
        // the account was found.
        TestSupport.idleUntil(() -> search.userNameText.getVisibility() == View.VISIBLE);
        assertEquals("Rahim", search.userNameText.getText().toString());
        // Checking SMS is what reveals the send card; without it the send button is not shown.
        search.smsCheckBox.setChecked(true);
        assertEquals(View.VISIBLE, search.sendButtonCard.getVisibility());
        search.sendButton.performClick();

        Intent codeIntent = support.nextStartedActivity();
        assertEquals(FirebaseSignUpVerificationActivity.class.getName(), codeIntent.getComponent().getClassName());
        // Type "3" routes the code screen to the password-reset path, whereas LoginTest expects
        // "2" for a login.
        assertEquals("3", codeIntent.getStringExtra("type"));
        FirebaseSignUpVerificationActivity verification = Robolectric.buildActivity(FirebaseSignUpVerificationActivity.class, codeIntent).setup().get();
        // The code is stored under the number with +88 put in front, e.g. +8801712345678 for
        // 01712345678.
        LoginTest.enterCode(verification, PhoneAuthProvider.lastCodeSent.get("+8801712345678"));

        Intent resetIntent = support.nextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), resetIntent.getComponent().getClassName());
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, resetIntent).setup().get();
        reset.binding.newPasswordInput.setText("newpass9");
        reset.binding.confirmPasswordInput.setText("newpass9");
        reset.binding.resetButton.performClick();
        // The reset screen finishes only after the server answers, so its finishing is the signal
        // that the new password was stored.
        TestSupport.idleUntil(reset::isFinishing);
        assertEquals("newpass9", user.password);
    }

    @Test
    public void unknownNumberIsNotFound() {
        SearchUserActivity search = search("01912345678");
        // The progress bar turning GONE marks the end of the request, whatever its outcome.
        TestSupport.idleUntil(() -> search.progressBar.getVisibility() == View.GONE);
        assertEquals("No account found with this number", snackbarText(IntroActivity.perfConfig));
        assertEquals(View.GONE, search.smsSendCard.getVisibility());
    }

    @Test
    public void malformedNumbersAreRefusedBeforeAnyRequest() {
        // A number that is too short gets one message, and an 11-digit number the screen still
        // refuses gets another. Both come synchronously and no request starts, so the progress bar
        // stays GONE.
        SearchUserActivity search = search("0171234");
        assertEquals("Enter valid Number", snackbarText(IntroActivity.perfConfig));
        search.numberInput.setText("01212345678");
        search.searchButton.performClick();
        assertEquals("Enter valid phone number!", snackbarText(IntroActivity.perfConfig));
        assertEquals(View.GONE, search.progressBar.getVisibility());
    }

    @Test
    public void differingNewPasswordsAreRefused() {
        // Opens the reset screen directly with the extras the code screen would pass, skipping
        // search and verification.
        Intent intent = new Intent(support.app, ResetPasswordActivity.class)
                .putExtra("phone_number", "01712345678").putExtra("user_id", user.userId);
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        reset.binding.newPasswordInput.setText("newpass9");
        reset.binding.confirmPasswordInput.setText("newpass8");
        reset.binding.resetButton.performClick();
        // Runs any posted work first, so a mismatch message or a finish would have happened before
        // the checks.
        ShadowLooper.idleMainLooper();
        assertEquals("Confirm password not matched", snackbarText(IntroActivity.perfConfig));
        assertFalse(reset.isFinishing());
        // The password is still the registered one, so nothing reached the server.
        assertEquals("pass1234", user.password);
        reset.binding.backButton.performClick();
        assertTrue(reset.isFinishing());
    }
}

/*
 * Tests phone-and-password login, the phone-code step and the input checks. A registered user
 * exists before each test. logIn fills LoginActivity and taps its button; codeScreen checks the
 * intent the login step starts and builds the code screen from it; enterCode types a code and runs
 * the looper. Codes are read from PhoneAuthProvider.lastCodeSent under the number with +88 added,
 * and the result of a login is read back through PerfConfig. The other tests reuse snackbarText
 * and enterCode.
 */
package com.briveno.alrarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.FirebaseSignUpVerificationActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.LoginActivity;
import com.briveno.alrarel.View.Model.PerfConfig;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public TestSupport support = new TestSupport();
    Store.User user;

    @Before
    public void registeredUser() {
        user = support.registeredUserBeforeLogin();
    }

    static String snackbarText(PerfConfig config) {
        // Reads the Material snackbar's text view; this throws NullPointerException if no snackbar
        // has been shown, so callers wait for one whenever it comes asynchronously.
        return ((TextView) config.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.phoneInput.setText(phone);
        login.binding.passwordInput.setText(password);
        // The click only starts the request, so callers wait or take the started intent
        // afterwards.
        login.binding.actionButton.performClick();
        return login;
    }

    /** Logs in with the right password and opens the code screen the login step starts. */
    FirebaseSignUpVerificationActivity codeScreen() {
        LoginActivity login = logIn("01712345678", "pass1234");
        Intent intent = support.nextStartedActivity();
        assertEquals(FirebaseSignUpVerificationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("01712345678", intent.getStringExtra("phone_number"));
        assertEquals(user.userId, intent.getStringExtra("user_id"));
        // Type "2" routes the code screen to the login path.
        assertEquals("2", intent.getStringExtra("type"));
        // The login screen closes as soon as the code step starts.
        assertTrue(login.isFinishing());
        return Robolectric.buildActivity(FirebaseSignUpVerificationActivity.class, intent).setup().get();
    }

    static void enterCode(FirebaseSignUpVerificationActivity verification, String code) {
        verification.otpInput.setText(code);
        verification.verifyButton.performClick();
        // Runs the verification callbacks so any next screen is started before the checks.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void registeredUserLogsInThroughThePhoneCodeToHome() {
        FirebaseSignUpVerificationActivity verification = codeScreen();
        // For 01712345678 the screen shows +88, then 017, six stars in place of 123456, then 78.
        assertEquals("+88017******78", verification.numberShowText.getText().toString());
        enterCode(verification, PhoneAuthProvider.lastCodeSent.get("+8801712345678"));
        assertEquals(MainActivity.class.getName(), support.nextStartedActivity().getComponent().getClassName());
        assertTrue(verification.isFinishing());
        PerfConfig stored = new PerfConfig(support.app);
        // Login status, id and name are stored only after the code is accepted.
        assertTrue(stored.readLoginStatus());
        assertEquals(user.userId, stored.readUserId());
        assertEquals("Rahim", stored.readUserName());
    }

    @Test
    public void wrongPasswordOrUnknownNumberGetsTheServerMessageAndNoCode() {
        LoginActivity login = logIn("01712345678", "wrong");
        // Server errors arrive asynchronously, so the test waits until a snackbar exists.
        TestSupport.idleUntil(() -> login.perfConfig.snackbar != null);
        assertEquals("Wrong password", snackbarText(login.perfConfig));
        LoginActivity unknown = logIn("01912345678", "pass1234");
        TestSupport.idleUntil(() -> unknown.perfConfig.snackbar != null);
        assertEquals("No account found with this number", snackbarText(unknown.perfConfig));
        ShadowLooper.idleMainLooper();
        // Neither failure started a screen or sent a code.
        assertNull(shadowOf(support.app).getNextStartedActivity());
        assertTrue(PhoneAuthProvider.lastCodeSent.isEmpty());
        assertFalse(new PerfConfig(support.app).readLoginStatus());
    }

    @Test
    public void missingInputIsRefusedBeforeAnyRequest() {
        LoginActivity login = logIn("", "pass1234");
        // An empty number is refused synchronously, and no loading bar is created, so no request
        // started.
        assertEquals("Please Enter valid Number", snackbarText(login.perfConfig));
        assertNull(login.perfConfig.loadingBar);
        login.binding.phoneInput.setText("01712345678");
        login.binding.passwordInput.setText("");
        login.binding.actionButton.performClick();
        // An empty password moves the focus to its field instead of sending anything.
        assertTrue(login.binding.passwordInput.hasFocus());
        assertNull(login.perfConfig.loadingBar);
        login.binding.phoneInput.setText("017123456789"); // the phone field keeps at most 11 digits
        assertEquals("01712345678", login.binding.phoneInput.getText().toString());
    }

    @Test
    public void wrongCodeIsRefusedAndAResentCodeSignsIn() {
        FirebaseSignUpVerificationActivity verification = codeScreen();
        String sent = PhoneAuthProvider.lastCodeSent.get("+8801712345678");
        // Picks a code that is sure to differ from the one sent.
        enterCode(verification, sent.equals("000000") ? "111111" : "000000");
        assertNull(shadowOf(support.app).getNextStartedActivity());
        assertFalse(verification.isFinishing());
        // The failure message comes through the snackbar of the config held by IntroActivity.
        assertTrue(snackbarText(IntroActivity.perfConfig).contains("invalid"));
        assertFalse(new PerfConfig(support.app).readLoginStatus());
        // The resend link stays hidden until its countdown ends.
        assertEquals(View.GONE, verification.resendCodeText.getVisibility());

        // Seventy seconds of looper time gets past the resend countdown.
        ShadowLooper.idleMainLooper(70, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, verification.resendCodeText.getVisibility());
        verification.resendCodeText.performClick();
        ShadowLooper.idleMainLooper();
        // The resend replaces the stored code for that number, so the new code is read after the
        // click.
        String resent = PhoneAuthProvider.lastCodeSent.get("+8801712345678");
        enterCode(verification, resent);
        assertEquals(MainActivity.class.getName(), support.nextStartedActivity().getComponent().getClassName());
        assertTrue(new PerfConfig(support.app).readLoginStatus());
    }
}

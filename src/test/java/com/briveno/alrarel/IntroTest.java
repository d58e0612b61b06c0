/*
 * Tests how the launch screen routes. A first run goes to onboarding and then login, later runs go
 * straight to login, and a logged-in user is fetched from the server and sent home. Starting
 * offline or with the server down leads to retries and then giving up. The launch delay and the
 * retries run on the main looper, so tests advance its clock or wait with idleUntil. Started
 * screens are checked through the intents queued on the application.
 */
package com.briveno.alrarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.LoginSignUpActivity.LoginActivity;
import com.briveno.alrarel.View.Model.PerfConfig;
import com.briveno.alrarel.View.Onboarding.OnBoardingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    @Rule
    public TestSupport support = new TestSupport();

    @Test
    public void firstRunShowsOnboardingThenLogin() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals("App version 1.0", intro.versionText.getText().toString());
        // The launch screen waits before routing, and 1500 ms of looper time gets past that wait.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(OnBoardingActivity.class.getName(), support.nextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ViewPager pager = onBoarding.findViewById(R.id.onboarding_view_pager);
        View next = onBoarding.findViewById(R.id.button2);
        next.performClick();
        next.performClick();
        // Two taps move the pager from page 0 to page 2 without starting anything.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(null, shadowOf(support.app).peekNextStartedActivity());
        // The third tap, on the last page, leaves onboarding for login; the later-run check below
        // relies on this being remembered.
        next.performClick();
        assertEquals(LoginActivity.class.getName(), support.nextStartedActivity().getComponent().getClassName());
        assertTrue(onBoarding.isFinishing());

        // later runs skip onboarding
        Robolectric.buildActivity(IntroActivity.class).setup();
        // A second launch in the same test, where the stored state now skips onboarding.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), support.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInUserIsFetchedThenHome() {
        Store.User user = support.loggedInUser("Rahim", "01712345678", "pass1234", "A+");
        // Changed after the login, so the stored name only matches if the launch fetched the user
        // again.
        user.name = "Rahim Uddin"; // changed on the server since the login
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // No looper advance is needed here: setup alone leads to MainActivity being started.
        assertEquals(MainActivity.class.getName(), support.nextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertEquals("Rahim Uddin", new PerfConfig(support.app).readUserName());
    }

    @Test
    public void offlineRetriesThenServerNotResponding() {
        support.loggedInUser("Karim", "01812345678", "pass1234", "B+");
        ConnectivityManager cm = (ConnectivityManager) support.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the launch takes its retry path instead of fetching.
        shadowOf(cm).setActiveNetworkInfo(null);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals("No Internet Connection", TestSupport.latestToast());
        assertEquals(View.VISIBLE, intro.errorText.getVisibility());
        assertTrue(intro.retryScheduled);
        // The early retries keep showing the offline message.
        TestSupport.idleUntil(() -> intro.retryCount == 2);
        assertEquals("No Internet Connection", intro.errorText.getText().toString());
        // Retries stop once retryScheduled turns false, after 5 attempts, and the message changes
        // to the server one.
        TestSupport.idleUntil(() -> !intro.retryScheduled);
        assertEquals(5, intro.retryCount);
        assertEquals("Server Not Responding", intro.errorText.getText().toString());
        assertEquals("Server Not Responding", TestSupport.latestToast());
        // No screen is started after giving up.
        assertEquals(null, shadowOf(support.app).peekNextStartedActivity());
    }

    @Test
    public void serverDownRetriesThenGivesUp() {
        support.loggedInUser("Karim", "01812345678", "pass1234", "B+");
        // Stopping the server makes requests fail while the network still appears up, which leads
        // to the same 5 retries.
        support.server.stop();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        TestSupport.idleUntil(() -> "Server Not Responding".equals(TestSupport.latestToast()));
        assertEquals(5, intro.retryCount);
        assertEquals(View.VISIBLE, intro.errorText.getVisibility());
        // The launch screen stays open and shows the error.
        assertFalse(intro.isFinishing());
    }
}

package com.briveno.alrarel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.Model.PerfConfig;
import com.briveno.alrarel.View.Model.User;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.Store;
import server.StubServer;

/**
 * Test support, used as {@code @Rule public TestSupport support = new TestSupport();}: starts the
 * server stand-in before each test and stops it after.
 *
 * Firebase: on a phone FirebaseInitProvider initialises the default FirebaseApp; Robolectric starts
 * no content provider, so FirebaseMessaging.getInstance() (IntroActivity's topic subscription) would
 * throw. The rule does what the host would: it initialises FirebaseApp with plain test options.
 * Nothing reaches Google's servers from here, so Firebase tasks (topic subscription, token) fail or
 * stay pending; the app only logs them.
 */
public class TestSupport extends ExternalResource {
    public StubServer server;
    public final Application app = RuntimeEnvironment.getApplication();

    @Override
    protected void before() throws Exception {
        initFirebase(app);
        server = new StubServer();
        server.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    public static void initFirebase(Application app) {
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("test-key").setProjectId("alrarel-test").build());
    }

    /** A user on the server, logged in on the device as the app stores a login. */
    public Store.User loggedInUser(String name, String phone, String password, String bloodGroup) {
        Store.User user = server.store.addUser(name, phone, password, bloodGroup);
        PerfConfig config = new PerfConfig(app);
        config.writeUser(new Gson().fromJson(Store.userReply(user, ""), User.class));
        config.writeLoginStatus(true);
        return user;
    }

    /** A user on the server, not logged in, at the screens the launcher leads to. */
    public Store.User registeredUserBeforeLogin() {
        IntroActivity.perfConfig = new PerfConfig(app); // what the launcher sets before any screen
        PhoneAuthProvider.lastCodeSent.clear();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS); // asked for once, at the first login
        return server.store.addUser("Rahim", "01712345678", "pass1234", "A+");
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity most recently started (and not yet read), waiting for it if needed. */
    public Intent nextStartedActivity() {
        Intent[] intent = new Intent[1];
        idleUntil(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        return intent[0];
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

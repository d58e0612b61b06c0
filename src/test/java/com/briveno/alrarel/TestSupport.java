/*
 * Gives tests a JUnit rule around a StubServer, plus helpers that set up device state and wait on
 * the main looper. before() rebuilds the app's content providers and then starts a new server, and
 * after() stops it. idleUntil is the one wait loop the other helpers build on. loggedInUser puts a
 * user on both the server and the device, while registeredUserBeforeLogin adds one only on the
 * server and resets launcher state.
 */
package com.briveno.alrarel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.briveno.alrarel.View.Activity.IntroActivity;
import com.briveno.alrarel.View.Model.PerfConfig;
import com.briveno.alrarel.View.Model.User;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import server.Store;
import server.StubServer;

/**
 * Test support, used as {@code @Rule public TestSupport support = new TestSupport();}: starts the
 * server stand-in before each test and stops it after.
 *
 * Before each test it also starts the manifest's content providers, as a phone does at process start
 * (Robolectric starts none). Nothing reaches Google's servers from here, so Firebase tasks (topic
 * subscription, token) fail or stay pending; the app only logs them.
 */
public class TestSupport extends ExternalResource {
    /**
     * Assigned in before(), so it is null until a test starts and is a new server for each test.
     */
    public StubServer server;
    public final Application app = RuntimeEnvironment.getApplication();

    @Override
    protected void before() throws Exception {
        // Providers start first, so Firebase and WorkManager exist before the server and any
        // activity.
        startProviders(app);
        server = new StubServer();
        server.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * What a phone does when the app's process starts: creates every content provider that the
     * manifest lists (the default FirebaseApp, WorkManager through androidx.startup, Picasso). All
     * tests share one process here, so the singletons made for an earlier test are cleared first.
     */
    public static void startProviders(Application app) throws Exception {
        // These static singletons survive from the previous test; clearing them lets the providers
        // create them again, since WorkManager refuses a second initialisation while an instance
        // exists.
        FirebaseApp.clearInstancesForTest();
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        // GET_PROVIDERS fills the manifest's providers, and each class is loaded by name and
        // created under its declared authority.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /** A user on the server, logged in on the device as the app stores a login. */
    public Store.User loggedInUser(String name, String phone, String password, String bloodGroup) {
        Store.User user = server.store.addUser(name, phone, password, bloodGroup);
        PerfConfig config = new PerfConfig(app);
        // The server's reply for this user is parsed into the app's User model, so the device
        // holds the same fields the server sent.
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
        // The deadline is 15 s, and the condition is checked before each idle, so one that already
        // holds returns without running the looper.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            ShadowLooper.idleMainLooper();
            try {
                // The short sleep gives server threads time to post their replies.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** The activity most recently started (and not yet read), waiting for it if needed. */
    public Intent nextStartedActivity() {
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so a second call gives another
        // started activity or keeps waiting.
        idleUntil(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        return intent[0];
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

/*
 * Robolectric tests for push messaging, with the stub server standing behind every network call.
 * FCMMessageReceiverService turns data messages into notifications on per-channel notification
 * channels, and the notification actions go through NotificationReceiver back to the server. Other
 * tests cover token upload with a retry, the WorkManager workers, database creation when home
 * starts, and the install-referrer log. setUp marks the network validated, logs a user in and
 * creates the service, and receive hands the service a RemoteMessage built from alternating key
 * and value strings. Action tests fire the PendingIntent, pass the recorded broadcast to a new
 * NotificationReceiver by hand, then wait until the server shows the result.
 */
package com.briveno.alrarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.app.RemoteInput;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.briveno.alrarel.View.Activity.MainActivity;
import com.briveno.alrarel.View.Model.PerfConfig;
import com.briveno.alrarel.View.Service.FCMMessageReceiverService;
import com.briveno.alrarel.View.Service.InstallRefererReceiver;
import com.briveno.alrarel.View.Service.NotificationReceiver;
import com.briveno.alrarel.View.Utils.SQLDB.Database;
import com.briveno.alrarel.View.WorkManager.CallLogSubmitWorker;
import com.briveno.alrarel.View.WorkManager.SendNotificationUserWorker;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.PushEndpoints;
import server.RequestEndpoints;
import server.Store;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule
    public TestSupport support = new TestSupport();
    private Store.User user;
    private FCMMessageReceiverService service;
    private NotificationManager manager;

    @Before
    public void setUp() {
        // A validated network, as on a phone (token work waits for one).
        ConnectivityManager connectivity = (ConnectivityManager) support.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to the active network, so work that requires validated
        // connectivity can run.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        user = support.loggedInUser("Rahim", "01711111111", "secret1", "A+");
        // setupService runs onCreate, leaving the service in the state in which the system would
        // hand it a message.
        service = Robolectric.setupService(FCMMessageReceiverService.class);
        manager = (NotificationManager) support.app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void receive(String... keyValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        // Keys sit at even indexes and values at the following odd ones; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) message.addData(keyValues[i], keyValues[i + 1]);
        service.onMessageReceived(message.build());
    }

    private Notification onlyNotification() {
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Fails unless exactly one notification was posted, so a stray or duplicate post is
        // caught.
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    @Test
    public void bloodRequestOffersICanDonateWhichConfirmsOnTheServer() throws Exception {
        RequestEndpoints.BloodRequest request = new RequestEndpoints.BloodRequest();
        request.id = "42";
        request.userId = support.server.store.addUser("Karim", "01822222222", "secret2", "A+").userId;
        // The request is stored under id 42, the id the message carries, so the donate action has
        // a server record to answer.
        support.server.requests.requests.put(request.id, request);
        // Channel "1" is expected to post on the "Blood Request" channel with an "I Can Donate"
        // action.
        receive("title", "Blood needed", "body", "A+ at Mirpur", "id", "42", "image", "", "channel", "1");

        Notification notification = onlyNotification();
        assertEquals("Blood Request", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("Blood Request"));
        // After one received message, the stored notification value reads 1.
        assertEquals(1, new PerfConfig(support.app).readNotification());
        Notification.Action action = notification.actions[0];
        assertEquals("I Can Donate", action.title.toString());

        action.actionIntent.send();
        ShadowLooper.idleMainLooper();
        // The broadcast the PendingIntent sent is read back and given to a NotificationReceiver
        // directly, so the receiver's work runs inside this test.
        Intent broadcast = shadowOf(support.app).getBroadcastIntents().get(0);
        new NotificationReceiver().onReceive(support.app, broadcast);
        // The receiver confirms through the server, which records the logged-in user as the first
        // responder.
        TestSupport.idleUntil(() -> !request.responders.isEmpty());
        assertEquals(user.userId, request.responders.get(0));
        // Once the confirmation is done, the notification is cancelled.
        TestSupport.idleUntil(() -> shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void otherChannelsPostOnTheirOwnOrTheDefaultChannel() {
        receive("title", "Welcome", "body", "New donor", "id", "1", "image", "", "channel", "7");
        // Channel "7" maps to the "New User" channel.
        assertEquals("New User", onlyNotification().getChannelId());
        // Clears the first post so that onlyNotification sees only the next one.
        manager.cancelAll();
        receive("title", "Urgent", "body", "O-", "id", "2", "image", "", "channel", "3");
        Notification notification = onlyNotification();
        // Channel "3" falls back to the "Default" channel, with no actions.
        assertEquals("Default", notification.getChannelId());
        assertEquals(0, notification.actions == null ? 0 : notification.actions.length);
    }

    @Test
    public void chatReplyReachesTheServer() throws Exception {
        // Channel "777" is a chat message; its notification carries a Reply action, and id 7 is
        // sent back as the other party.
        receive("title", "Karim", "body", "Can you come?", "id", "7", "image", "", "channel", "777");
        Notification.Action reply = onlyNotification().actions[0];
        assertEquals("Reply", reply.title.toString());

        reply.actionIntent.send();
        ShadowLooper.idleMainLooper();
        Intent broadcast = shadowOf(support.app).getBroadcastIntents().get(0);
        Bundle typed = new Bundle();
        typed.putCharSequence("key_text_reply", new SpannableString("On my way")); // a keyboard may send styled text
        // The result is stored under "key_text_reply", the key a direct reply is read from; the
        // receiver must turn the spanned text into plain "On my way".
        RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder("key_text_reply").build()}, broadcast, typed);
        new NotificationReceiver().onReceive(support.app, broadcast);

        // The reply reaches the server with the user's id, the other party's id taken from the
        // message, and the text.
        TestSupport.idleUntil(() -> !support.server.push.chatReplies.isEmpty());
        PushEndpoints.Entry sent = support.server.push.chatReplies.get(0);
        assertEquals(user.userId, sent.userId);
        assertEquals("7", sent.otherId);
        assertEquals("On my way", sent.text);
    }

    @Test
    public void noticeShowsItsImageAlone() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // An 8 by 8 PNG is stored as a notice's image; notify returns the entry, whose image field
        // is the path the server serves it under.
        String image = support.server.notifications.notify(user.userId, "Notice", "", png.toByteArray()).image;

        // The image URL points at the stub server on the loopback address, so the service
        // downloads the stored PNG; here the channel is given by name.
        receive("title", "Notice", "body", "", "id", "3", "image", "http://127.0.0.1:" + StubServer.PORT + "/" + image, "channel", "Notice");

        Notification notification = onlyNotification();
        assertEquals("Notice", notification.getChannelId());
        // bigContentView is the expanded RemoteViews; applying it into a FrameLayout inflates real
        // views that can be inspected.
        View big = notification.bigContentView.apply(support.app, new FrameLayout(support.app));
        assertEquals(View.VISIBLE, big.findViewById(R.id.custom_notification_expanded_image).getVisibility());
        assertEquals(View.GONE, big.findViewById(R.id.custom_notification_expanded_title).getVisibility());
    }

    @Test
    public void newTokenReachesTheServerThroughTheWorker() {
        service.onNewToken("token-1");
        // The token is first stored on the server, and then the pending-update flag is cleared.
        TestSupport.idleUntil(() -> "token-1".equals(user.token));
        TestSupport.idleUntil(() -> !new PerfConfig(support.app).readTokenUpdate());
    }

    @Test
    public void tokenUpdateIsRetriedWhenTheServerRefuses() {
        // Emptying the user table makes the server refuse the token update.
        support.server.store.users.clear();
        service.onNewToken("token-2");
        // refused: a retry is scheduled three seconds later
        TestSupport.idleUntil(() -> shadowMainLooper().getNextScheduledTaskTime().toMillis() > 0);
        // While the token is unsent, the update flag stays set.
        assertTrue(new PerfConfig(support.app).readTokenUpdate());
        // the server knows the user again before the retry, three seconds later
        support.server.store.users.put(user.userId, user);
        // Moves the clock past the retry's delay, so the retry runs now that the user is known
        // again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        TestSupport.idleUntil(() -> "token-2".equals(user.token));
    }

    @Test
    public void callLogAndNotificationWorkersCallTheServer() {
        // A second user with a token, who is the target of both workers.
        Store.User other = support.server.store.addUser("Karim", "01822222222", "secret2", "B+");
        other.token = "token-karim";
        // The call-log worker takes the other user's id and a text; the notification worker takes
        // the target's token and the message fields.
        WorkManager.getInstance(support.app).enqueue(new OneTimeWorkRequest.Builder(CallLogSubmitWorker.class)
                .setInputData(new Data.Builder().putString("second_user_id", other.userId).putString("others", "called").build()).build());
        WorkManager.getInstance(support.app).enqueue(new OneTimeWorkRequest.Builder(SendNotificationUserWorker.class)
                .setInputData(new Data.Builder().putString("user_token", "token-karim").putString("notification_title", "Hi")
                        .putString("notification_body", "Thanks").putString("notification_image", "")
                        .putString("notification_channel", "777").build()).build());

        // Both workers run in the background, so the test waits until each endpoint has recorded a
        // call.
        TestSupport.idleUntil(() -> !support.server.push.callLogs.isEmpty() && !support.server.push.sentNotifications.isEmpty());
        assertEquals(other.userId, support.server.push.callLogs.get(0).otherId);
        assertEquals("called", support.server.push.callLogs.get(0).text);
        // The server resolves the token to the target user, and the notification is stored in that
        // user's list with its title.
        assertEquals(other.userId, support.server.push.sentNotifications.get(0).userId);
        assertEquals("777", support.server.push.sentNotifications.get(0).otherId);
        assertEquals("Hi", support.server.notifications.notifications.get(other.userId).get(0).title);
    }

    @Test
    public void homeStartCreatesTheDatabaseAndSendsAPendingToken() {
        PerfConfig config = new PerfConfig(support.app);
        config.writeToken("token-3");
        // The stored token and set flag leave the token unsent, so MainActivity's start has to
        // send it.
        config.writeTokenUpdate(true); // as onNewToken leaves it when the token is not yet sent
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idleUntil(() -> "token-3".equals(user.token));
        // Starting home also creates the database instance.
        assertNotNull(Database.instance);
        // sqlite_master lists the schema, so a first row means that a table named state exists.
        try (Cursor cursor = Database.instance.getOpenHelper().getWritableDatabase()
                .query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = 'state'")) {
            assertTrue(cursor.moveToFirst());
        }
    }

    @Test
    public void installReferrerIsLogged() {
        Intent referral = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=friend");
        new InstallRefererReceiver().onReceive(support.app, referral);
        // The receiver is expected to log the referrer extra unchanged under the tag "ReferCode
        // --> ".
        assertEquals("utm_source=friend", ShadowLog.getLogsForTag("ReferCode --> ").get(0).msg);
    }
}

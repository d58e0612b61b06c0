/*
 * Turns Firebase Cloud Messaging messages into system notifications and keeps the messaging token
 * stored. onCreate fills the context and the static PerfConfig that later callbacks read.
 * onMessageReceived sends a data payload to showPushNotification and a notification payload to
 * showRemoteNotification, so a message carrying both produces two notifications. In both paths the
 * data map's channel value picks the channel to register and the builder's channel id; in the push
 * path it also picks the content: 1 to 5 the blood-request layout, 777 a chat with a reply action,
 * Notice an image-only view, anything else a generic custom view. Any exception in the push path
 * falls back to the plain notification.
 */
package com.briveno.alrarel.View.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.content.ContextCompat;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Activity.NotificationFullViewActivity;
import com.briveno.alrarel.View.Model.PerfConfig;
import com.briveno.alrarel.View.WorkManager.TokenUpdateWorker;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Objects;

public class FCMMessageReceiverService extends FirebaseMessagingService {

    /**
     * Data-map key whose value selects the channel; 1, 6, 7, 8, Notice and 777 each map to their
     * own channel, and any other value or a missing key maps to the default one.
     */
    private final String CHANNEL = "channel";
    /**
     * Application context captured in onCreate and used to build the PerfConfig.
     */
    Context context;
    /**
     * Extra names on intents sent to NotificationReceiver; the first two are also put as their own
     * values, so each broadcast carries a marker naming which action sent it.
     */
    public static final String PUSH_NOTIFY_CHAT_CHANNEL = "_push_notify_chat_channel";
    public static final String BLOOD_REQUEST_CHANNEL = "_blood_request_channel";
    public static final String NOTIFY_ID = "_notify_id";
    /**
     * Keys shared by the data map and the full-view intent extras; EMPTY is the image value that
     * means no picture.
     */
    public static String TITLE = "title", BODY = "body", ID = "id", EMPTY = "", IMAGE = "image";
    /**
     * Vibration pattern in the Android off/on form: start at once, vibrate 1000 ms, pause 500 ms,
     * vibrate 1000 ms. It is set both on each channel and on each builder.
     */
    long[] pattern = {0, 1000, 500, 1000};
    /**
     * Static, so every instance of the service shares it; it is null until onCreate runs, and
     * onNewToken, sendTokenToServer and the blood-request branch all read it.
     */
    public static PerfConfig perfConfig;


    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("FCMService", "onCreate called");
        context = getApplicationContext();
        perfConfig = new PerfConfig(context);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Log.d("FCMService", "onMessageReceived Called");
        // Only a non-empty data map triggers the custom notification; the notification check below
        // is independent of this one, not an else branch.
        if (remoteMessage.getData().size() > 0) {
            Log.d("FCMService", "onMessageReceived: Data: " + remoteMessage.getData());
            showDataNotification(remoteMessage.getData());
        }
        if (remoteMessage.getNotification() != null) {

            Log.d("FCMService", "onMessageReceived: Notification: " + remoteMessage.getData());
            // Title and body come from the notification part while the data map, possibly empty,
            // still chooses the channel; with no channel key the default channel is used.
            showRemoteNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), remoteMessage.getData());

        }
    }

    /**
     * Downloads and decodes an image synchronously on the calling thread. Any failure, such as a
     * null or malformed URL, a network error or a body BitmapFactory cannot decode, returns null,
     * so callers treat the image as optional.
     */
    private Bitmap getBitMapFromUrl(String url) {
        Bitmap bitmap = null;
        try {
            URL mUrl = new URL(url);
            HttpURLConnection urlConnection = (HttpURLConnection) mUrl.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            urlConnection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Enqueues a one-off TokenUpdateWorker only when the user is logged in and the token-update
     * flag is set. The network constraint holds the work until a connected network is available,
     * so this call itself does not wait.
     */
    private void sendTokenToServer() {
        if (perfConfig.readLoginStatus() && perfConfig.readTokenUpdate()) {
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(TokenUpdateWorker.class).setConstraints(constraints).build();
            WorkManager.getInstance().enqueue(oneTimeWorkRequest);
        }
    }

    /**
     * Data messages always take the custom push path.
     */
    private void showDataNotification(Map<String, String> data) {
        showPushNotification(data);
    }

    /**
     * Builds a notification from the data map alone. The image is fetched first so every branch
     * can use it; then the channel is registered, the builder gets the matching channel id, and
     * the channel value decides the content. All steps share one notifyID.
     */
    private void showPushNotification(Map<String, String> data) {
        try {
            Bitmap largeIcon = null;
            // Milliseconds cast to int keep the low 32 bits. The value is both the notification id
            // and the request code of each PendingIntent built here, so separate notifications
            // keep separate extras; two messages in the same millisecond share an id and the
            // second replaces the first.
            final int notifyID = (int) System.currentTimeMillis();
            Intent fullPageIntent = new Intent(FCMMessageReceiverService.this, NotificationFullViewActivity.class);
            fullPageIntent.putExtra(TITLE, data.get(TITLE));
            fullPageIntent.putExtra(BODY, data.get(BODY));
            // A missing image key gives null, which does not equal EMPTY, so this branch also runs
            // with a null URL; the download then fails inside getBitMapFromUrl and largeIcon stays
            // null.
            if (!Objects.equals(data.get(IMAGE), EMPTY)) {
                fullPageIntent.putExtra(IMAGE, data.get(IMAGE));
                largeIcon = getBitMapFromUrl(data.get(IMAGE));
            } else {
                fullPageIntent.putExtra(IMAGE, EMPTY);
            }
            // If the full-view activity is already in the task, the activities above it are closed
            // and it is brought forward.
            fullPageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingFullPageIntent;
            int sdkV = Build.VERSION.SDK_INT;
            // On API 31 and later the mutability flag is given explicitly; older versions use
            // FLAG_ONE_SHOT so the intent fires once.
            if (sdkV >= Build.VERSION_CODES.S) {
                pendingFullPageIntent = PendingIntent.getActivity(FCMMessageReceiverService.this, notifyID, fullPageIntent, PendingIntent.FLAG_MUTABLE);
            } else {
                pendingFullPageIntent = PendingIntent.getActivity(FCMMessageReceiverService.this, notifyID, fullPageIntent, PendingIntent.FLAG_ONE_SHOT);
            }
            NotificationChannel notificationChannel = null;
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The channel is built and registered on every message. For an id that already exists
            // the system keeps the user's settings, such as importance, and only updates details
            // like name and description.
            if (sdkV >= Build.VERSION_CODES.O) {
                // This key-to-channel mapping must stay in step with the builder ids chosen below,
                // or the notification is posted to a channel id that was not registered here.
                if (Objects.equals(data.get(CHANNEL), "1")) { // BLOOD_REQUEST
                    notificationChannel = NotificationChannels.createBloodRequestChannel();
                } else if (Objects.equals(data.get(CHANNEL), "6")) { // REFER
                    notificationChannel = NotificationChannels.createReferChannel();
                } else if (Objects.equals(data.get(CHANNEL), "7")) { // NEW_USER
                    notificationChannel = NotificationChannels.createNewUserChannel();
                } else if (Objects.equals(data.get(CHANNEL), "8")) { // REPORT
                    notificationChannel = NotificationChannels.createReportChannel();
                } else if (Objects.equals(data.get(CHANNEL), "Notice")) { // NOTICE
                    notificationChannel = NotificationChannels.createNoticeChannel();
                } else if (Objects.equals(data.get(CHANNEL), "777")) { // CHATS
                    notificationChannel = NotificationChannels.createChatsChannel();
                } else {
                    notificationChannel = NotificationChannels.createDefaultChannel();
                }
                // Each channel gets an empty description, lights, a red light colour and vibration
                // with the shared pattern before it is registered.
                notificationChannel.setDescription(EMPTY);
                NotificationChannels.enableLights(notificationChannel);
                NotificationChannels.setRedLightColor(notificationChannel);
                NotificationChannels.enableVibration(notificationChannel);
                notificationChannel.setVibrationPattern(pattern);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            if (sdkV >= Build.VERSION_CODES.O) {
                // Runs the bypass check on the channel NotificationChannels looks up through the
                // manager for the same key, after registration above.
                NotificationChannels.checkBypassDnd(Objects.equals(data.get(CHANNEL), "1") ? NotificationChannels.getBloodRequestChannel(notificationManager) :
                        Objects.equals(data.get(CHANNEL), "6") ? NotificationChannels.getReferChannel(notificationManager) :
                                Objects.equals(data.get(CHANNEL), "7") ? NotificationChannels.getNewUserChannel(notificationManager) :
                                        Objects.equals(data.get(CHANNEL), "8") ? NotificationChannels.getReportChannel(notificationManager) :
                                                Objects.equals(data.get(CHANNEL), "Notice") ? NotificationChannels.getNoticeChannel(notificationManager) :
                                                        Objects.equals(data.get(CHANNEL), "777") ? NotificationChannels.getChatsChannel(notificationManager) : // CHATS
                                                                NotificationChannels.getDefaultChannel(notificationManager));
            }
            NotificationCompat.Builder notificationBuilder;
            // Same key mapping as above, now choosing the channel id from App's constants.
            if (Objects.equals(data.get(CHANNEL), "1")) { // BLOOD_REQUEST
                notificationBuilder = new NotificationCompat.Builder(FCMMessageReceiverService.this, App.FCM_BLOOD_REQUEST_CHANNEL);
            } else if (Objects.equals(data.get(CHANNEL), "6")) { // REFER
                notificationBuilder = new NotificationCompat.Builder(FCMMessageReceiverService.this, App.FCM_REFER_CHANNEL);
            } else if (Objects.equals(data.get(CHANNEL), "7")) { // NEW_USER
                notificationBuilder = new NotificationCompat.Builder(FCMMessageReceiverService.this, App.FCM_NEW_USER_REGISTERED_CHANNEL);
            } else if (Objects.equals(data.get(CHANNEL), "8")) { // REPORT
                notificationBuilder = new NotificationCompat.Builder(FCMMessageReceiverService.this, App.FCM_REPORT_CHANNEL);
            } else if (Objects.equals(data.get(CHANNEL), "Notice")) { // NOTICE
                notificationBuilder = new NotificationCompat.Builder(FCMMessageReceiverService.this, App.FCM_ONLY_IMAGE_CHANNEL);
            } else if (Objects.equals(data.get(CHANNEL), "777")) { // CHATS
                notificationBuilder = new NotificationCompat.Builder(FCMMessageReceiverService.this, App.FCM_MESSAGING_CHANNEL);
            } else {
                notificationBuilder = new NotificationCompat.Builder(FCMMessageReceiverService.this, App.FCM_DEFAULT_CHANNEL_ID);
            }

            // Values 1 to 5 use the blood-request layout. Only 1 has its own channel above; for 2,
            // 3, 4 or 5 the channel and builder id are the default ones and no accept action is
            // added.
            if (Objects.equals(data.get(CHANNEL), "1") || Objects.equals(data.get(CHANNEL), "2") ||
                    Objects.equals(data.get(CHANNEL), "3") || Objects.equals(data.get(CHANNEL), "4") || Objects.equals(data.get(CHANNEL), "5")) {
                Log.d("FCMService", "Channel 1 writeNotificationCalled");
                try {
                    // Raises the stored notification count by one; a failure is only logged, so
                    // the notification is still built.
                    perfConfig.writeNotification(perfConfig.readNotification() + 1);
                } catch (Exception e) {
                    Log.d("FCMService", "Channel 1 writeNotificationCalled error: " + e.getMessage());
                }

                Log.d("FCMService", "Blood Request Custom View");
                RemoteViews contentRemoteView = new RemoteViews(getPackageName(), R.layout.item_custom_blood_request_notification_collapsed);
                RemoteViews contentRemoteViewLarge = new RemoteViews(getPackageName(), R.layout.item_custom_blood_request_notification_expanded);

                contentRemoteView.setTextViewText(R.id.custom_blood_req_notification_collapsed_title, data.get(TITLE));
                contentRemoteView.setTextViewText(R.id.custom_blood_req_notification_collapsed_body, data.get(BODY));

                contentRemoteViewLarge.setTextViewText(R.id.custom_blood_req_notification_expanded_title, data.get(TITLE));
                contentRemoteViewLarge.setTextViewText(R.id.custom_blood_req_notification_expanded_body, data.get(BODY));

                // The image views are made visible only when an image key is present and the
                // download returned a bitmap; otherwise they keep the layout's own visibility.
                if (!Objects.equals(data.get(IMAGE), EMPTY)) {
                    if (largeIcon != null) {
                        contentRemoteView.setViewVisibility(R.id.custom_blood_req_notification_collapsed_image, View.VISIBLE);
                        contentRemoteViewLarge.setViewVisibility(R.id.custom_blood_req_notification_expanded_image, View.VISIBLE);
                        contentRemoteView.setImageViewBitmap(R.id.custom_blood_req_notification_collapsed_image, largeIcon);
                        contentRemoteViewLarge.setImageViewBitmap(R.id.custom_blood_req_notification_expanded_image, largeIcon);
                    }
                }

                PendingIntent pendingIntentAccept = null;
                // The accept action exists only for channel value 1.
                if (Objects.equals(data.get(CHANNEL), "1")) {

                    Intent intent = new Intent(this, NotificationReceiver.class);
                    intent.putExtra(BLOOD_REQUEST_CHANNEL, BLOOD_REQUEST_CHANNEL);
                    intent.putExtra(ID, data.get(ID));
                    // notifyID travels as a string so the broadcast can refer to this
                    // notification.
                    intent.putExtra(NOTIFY_ID, String.valueOf(notifyID));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Same request code as the full-page intent, but a broadcast and an
                        // activity PendingIntent are distinct, so neither overwrites the other.
                        pendingIntentAccept = PendingIntent.getBroadcast(this, notifyID, intent, PendingIntent.FLAG_MUTABLE);
                    } else {
                        pendingIntentAccept = PendingIntent.getBroadcast(this, notifyID, intent, PendingIntent.FLAG_ONE_SHOT);
                    }
                }

                // DecoratedCustomViewStyle makes the system draw its own header and actions around
                // the collapsed and expanded custom views.
                notificationBuilder
                        .setAutoCancel(true)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setColor(ContextCompat.getColor(this, R.color.red))
                        .setVibrate(pattern)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentIntent(pendingFullPageIntent)
                        .setCustomContentView(contentRemoteView)
                        .setCustomBigContentView(contentRemoteViewLarge)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                        .setWhen(System.currentTimeMillis());
                if (Objects.equals(data.get(CHANNEL), "1") && pendingIntentAccept != null) {
                    notificationBuilder.addAction(R.drawable.accept_request_default_icon, "I Can Donate", pendingIntentAccept);
                }

            } else if (Objects.equals(data.get(CHANNEL), "777")) // Chats
            {
                // Text typed in the reply field is returned in the broadcast intent under this
                // result key.
                RemoteInput remoteInput = new RemoteInput.Builder("key_text_reply").setLabel("Your answer...").build();
                Intent replyIntent = new Intent(this, NotificationReceiver.class);
                replyIntent.putExtra(PUSH_NOTIFY_CHAT_CHANNEL, PUSH_NOTIFY_CHAT_CHANNEL);
                replyIntent.putExtra(ID, data.get(ID));
                replyIntent.putExtra(NOTIFY_ID, String.valueOf(notifyID));

                PendingIntent replyPendingIntent = null;
                // Reply actions need a mutable PendingIntent on API 31 and later, since the system
                // adds the typed text to the intent before sending it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    replyPendingIntent = PendingIntent.getBroadcast(this, notifyID, replyIntent, PendingIntent.FLAG_MUTABLE);
                else
                    replyPendingIntent = PendingIntent.getBroadcast(this, notifyID, replyIntent, PendingIntent.FLAG_ONE_SHOT);

                NotificationCompat.Action action = new NotificationCompat.Action.Builder(R.drawable.close_circle_default_icon, "Reply", replyPendingIntent).addRemoteInput(remoteInput).build();

                NotificationCompat.MessagingStyle messagingStyle = new NotificationCompat.MessagingStyle("Me");
                CharSequence conversationTitle = "Chat";
                messagingStyle.setConversationTitle(conversationTitle);

                // Each setStyle call replaces the one before, so the last,
                // DecoratedCustomViewStyle, is the style in effect; title, text, large icon and
                // the reply action are set on the builder directly. With no image, setLargeIcon
                // receives null.
                notificationBuilder
                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(data.get(TITLE))
                        .setContentText(data.get(BODY))
                        .setLargeIcon(largeIcon)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(largeIcon))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(data.get(BODY)))
                        .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(data.get(TITLE)))
                        .addAction(action)
                        .setStyle(messagingStyle)
                        .setColor(ContextCompat.getColor(FCMMessageReceiverService.this, R.color.red))
                        .setVibrate(pattern)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                        .setOnlyAlertOnce(true)
                        .setWhen(System.currentTimeMillis());

            } else if (Objects.equals(data.get(CHANNEL), "Notice")) { // Notice


                // Notice messages show only an image: one expanded layout serves as the collapsed,
                // heads-up and big view, with title and body hidden.
                RemoteViews contentRemoteViewLarge = new RemoteViews(getPackageName(), R.layout.item_custom_notification_expanded);

                contentRemoteViewLarge.setViewVisibility(R.id.custom_notification_expanded_title, View.GONE);
                contentRemoteViewLarge.setViewVisibility(R.id.custom_notification_expanded_body, View.GONE);


                // If no bitmap was downloaded, the image view keeps its visibility from the
                // layout.
                if (!Objects.equals(data.get(IMAGE), EMPTY)) {
                    if (largeIcon != null) {
                        contentRemoteViewLarge.setViewVisibility(R.id.custom_notification_expanded_image, View.VISIBLE);
                        contentRemoteViewLarge.setImageViewBitmap(R.id.custom_notification_expanded_image, largeIcon);
                    }
                }


                notificationBuilder
                        .setAutoCancel(true)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setColor(ContextCompat.getColor(this, R.color.red))
                        .setVibrate(pattern)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContent(contentRemoteViewLarge)
                        .setCustomHeadsUpContentView(contentRemoteViewLarge)
                        .setCustomBigContentView(contentRemoteViewLarge)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                        .setWhen(System.currentTimeMillis());

            } else {
                // Every other channel value, including a missing key, gets a generic collapsed and
                // expanded custom layout filled with title and body.
                RemoteViews contentRemoteView = new RemoteViews(getPackageName(), R.layout.item_custom_notification_collapsed);
                RemoteViews contentRemoteViewLarge = new RemoteViews(getPackageName(), R.layout.item_custom_notification_expanded);

                contentRemoteView.setTextViewText(R.id.custom_notification_collapsed_title, data.get(TITLE));
                contentRemoteViewLarge.setTextViewText(R.id.custom_notification_expanded_title, data.get(TITLE));
                contentRemoteView.setTextViewText(R.id.custom_notification_collapsed_body, data.get(BODY));
                contentRemoteViewLarge.setTextViewText(R.id.custom_notification_expanded_body, data.get(BODY));


                if (!Objects.equals(data.get(IMAGE), EMPTY)) {
                    if (largeIcon != null) {
                        contentRemoteView.setViewVisibility(R.id.custom_notification_collapsed_image, View.VISIBLE);
                        contentRemoteViewLarge.setViewVisibility(R.id.custom_notification_expanded_image, View.VISIBLE);
                        contentRemoteView.setImageViewBitmap(R.id.custom_notification_collapsed_image, largeIcon);
                        contentRemoteViewLarge.setImageViewBitmap(R.id.custom_notification_expanded_image, largeIcon);
                    }
                }


                // Tapping opens the full-view activity through pendingFullPageIntent, and
                // auto-cancel removes the notification.
                notificationBuilder
                        .setAutoCancel(true)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setColor(ContextCompat.getColor(this, R.color.red))
                        .setVibrate(pattern)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentTitle(data.get(TITLE))
                        .setContentText(data.get(BODY))
                        .setContentIntent(pendingFullPageIntent)
                        .setCustomContentView(contentRemoteView)
                        .setCustomBigContentView(contentRemoteViewLarge)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                        .setWhen(System.currentTimeMillis());
            }

            // Posts under notifyID; a later notify with the same id replaces this notification.
            notificationManager.notify(notifyID, notificationBuilder.build());
        } catch (Exception e) {
            Log.d("FCMService", "Exception showPushNotification : " + e.getMessage());
            // Any exception in the steps above, including one from notify, lands here and posts
            // the plain notification with the data map's title and body instead.
            showRemoteNotification(data.get(FCMMessageReceiverService.TITLE), data.get(FCMMessageReceiverService.BODY), data);
        }
    }


    /**
     * Posts a plain text notification with no image, registering the channel with the same key
     * mapping as the push path. It takes its own notifyID, so when it follows the push path for
     * one message within the same millisecond, it replaces the custom notification.
     */
    private void showRemoteNotification(String title, String body, Map<String, String> data) {
        try {
            final int notifyID = (int) System.currentTimeMillis();
            PendingIntent pendingFullPageIntent;

            Intent fullPageIntent = new Intent(FCMMessageReceiverService.this, NotificationFullViewActivity.class);
            fullPageIntent.putExtra(TITLE, title);
            fullPageIntent.putExtra(BODY, body);
            // No image is passed to the full view in this path.
            fullPageIntent.putExtra(IMAGE, EMPTY);
            fullPageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            int sdkV = Build.VERSION.SDK_INT;
            if (sdkV >= Build.VERSION_CODES.S) {
                pendingFullPageIntent = PendingIntent.getActivity(FCMMessageReceiverService.this, notifyID, fullPageIntent, PendingIntent.FLAG_MUTABLE);
            } else {
                pendingFullPageIntent = PendingIntent.getActivity(FCMMessageReceiverService.this, notifyID, fullPageIntent, PendingIntent.FLAG_ONE_SHOT);
            }
            NotificationChannel notificationChannel = null;

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (sdkV >= Build.VERSION_CODES.O) {
                if (Objects.equals(data.get(CHANNEL), "1")) {
                    notificationChannel = NotificationChannels.createBloodRequestChannel();
                } else if (Objects.equals(data.get(CHANNEL), "6")) {
                    notificationChannel = NotificationChannels.createReferChannel();
                } else if (Objects.equals(data.get(CHANNEL), "7")) {
                    notificationChannel = NotificationChannels.createNewUserChannel();
                } else if (Objects.equals(data.get(CHANNEL), "8")) {
                    notificationChannel = NotificationChannels.createReportChannel();
                } else if (Objects.equals(data.get(CHANNEL), "Notice")) {
                    notificationChannel = NotificationChannels.createNoticeChannel();
                } else if (Objects.equals(data.get(CHANNEL), "777")) {
                    notificationChannel = NotificationChannels.createChatsChannel();
                } else {
                    notificationChannel = NotificationChannels.createDefaultChannel();
                }
                notificationChannel.setDescription(EMPTY);
                NotificationChannels.enableLights(notificationChannel);
                NotificationChannels.setRedLightColor(notificationChannel);
                NotificationChannels.enableVibration(notificationChannel);
                notificationChannel.setVibrationPattern(pattern);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            if (sdkV >= Build.VERSION_CODES.O) {
                NotificationChannels.checkBypassDnd(Objects.equals(data.get(CHANNEL), "1") ? NotificationChannels.getBloodRequestChannel(notificationManager) :
                        Objects.equals(data.get(CHANNEL), "6") ? NotificationChannels.getReferChannel(notificationManager) :
                                Objects.equals(data.get(CHANNEL), "7") ? NotificationChannels.getNewUserChannel(notificationManager) :
                                        Objects.equals(data.get(CHANNEL), "8") ? NotificationChannels.getReportChannel(notificationManager) :
                                                Objects.equals(data.get(CHANNEL), "Notice") ? NotificationChannels.getNoticeChannel(notificationManager) :
                                                        Objects.equals(data.get(CHANNEL), "777") ? NotificationChannels.getChatsChannel(notificationManager) : // CHATS
                                                                NotificationChannels.getDefaultChannel(notificationManager));
            }
            // In the builder chain below, the second setStyle replaces the first, so the
            // BigTextStyle in effect carries only the big content title.
            NotificationCompat.Builder notificationBuilder;
            if (Objects.equals(data.get(CHANNEL), "1")) { // BLOOD_REQUEST
                notificationBuilder = new NotificationCompat.Builder(FCMMessageReceiverService.this, App.FCM_BLOOD_REQUEST_CHANNEL);
            } else if (Objects.equals(data.get(CHANNEL), "6")) { // REFER
                notificationBuilder = new NotificationCompat.Builder(FCMMessageReceiverService.this, App.FCM_REFER_CHANNEL);
            } else if (Objects.equals(data.get(CHANNEL), "7")) { // NEW_USER
                notificationBuilder = new NotificationCompat.Builder(FCMMessageReceiverService.this, App.FCM_NEW_USER_REGISTERED_CHANNEL);
            } else if (Objects.equals(data.get(CHANNEL), "8")) { // REPORT
                notificationBuilder = new NotificationCompat.Builder(FCMMessageReceiverService.this, App.FCM_REPORT_CHANNEL);
            } else if (Objects.equals(data.get(CHANNEL), "Notice")) { // NOTICE
                notificationBuilder = new NotificationCompat.Builder(FCMMessageReceiverService.this, App.FCM_ONLY_IMAGE_CHANNEL);
            } else if (Objects.equals(data.get(CHANNEL), "777")) { // CHATS
                notificationBuilder = new NotificationCompat.Builder(FCMMessageReceiverService.this, App.FCM_MESSAGING_CHANNEL);
            } else {
                notificationBuilder = new NotificationCompat.Builder(FCMMessageReceiverService.this, App.FCM_DEFAULT_CHANNEL_ID);
            }

            // DEFAULT_ALL is sound, vibration and lights. On API 26+ the channel
            // settings govern these instead.
            notificationBuilder
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.close_circle_default_icon)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setColor(ContextCompat.getColor(this, R.color.red))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title))
                    .setVibrate(pattern)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingFullPageIntent)
                    .setWhen(System.currentTimeMillis());

            notificationManager.notify(notifyID, notificationBuilder.build());
        } catch (Exception e) {
            // Failures here are only logged; nothing else is posted.
            Log.d("FCMService", "Exception showNotification : " + e.getMessage());
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        Log.d("FCMService", "NewTokenCalled Called");
        try {
            perfConfig.writeTokenUpdate(true);
            perfConfig.writeToken(token);
            sendTokenToServer();
        } catch (Exception e) {
            Log.d("FCMService", "NewTokenCalled Called Exception error: " + e.getMessage());
        }
    }

    @Override
    public void onDeletedMessages() {
        // Only logs the event.
        Log.d("FCMService", "onDeletedMessages Called");
    }

    /**
     * True when the manager reports any active network, without checking whether it is connected.
     */
    public boolean checkConnection() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo() != null;
    }
}

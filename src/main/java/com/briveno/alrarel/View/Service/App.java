/*
 * Application subclass that registers the default notification channel when the process starts, on
 * API 26 and later only. Its string constants are the channel ids that FCMMessageReceiverService
 * hands to NotificationCompat.Builder for each message kind.
 */
package com.briveno.alrarel.View.Service;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

public class App extends Application {

    public static final String FCM_DEFAULT_CHANNEL_ID = "Default";
    public static final String FCM_BLOOD_REQUEST_CHANNEL = "Blood Request";
    public static final String FCM_REFER_CHANNEL = "Refer";
    public static final String FCM_NEW_USER_REGISTERED_CHANNEL = "New User";
    public static final String FCM_REPORT_CHANNEL = "Report";
    public static final String FCM_MESSAGING_CHANNEL = "Chats";
    public static final String FCM_ONLY_IMAGE_CHANNEL = "Notice";


    @Override
    public void onCreate() {
        super.onCreate();

        // Notification channels exist only from API 26; older versions post notifications without
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel defaultChannel = NotificationChannels.createDefaultChannel();

            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(defaultChannel);

        }

    }
}

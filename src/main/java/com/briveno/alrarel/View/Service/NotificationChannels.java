/*
 * Static helpers build NotificationChannel objects with fixed ids, names and importance levels,
 * and look them up again by the same id through a NotificationManager. A create method only builds
 * the object: it must be registered with the manager before the matching get method can find it,
 * and until then get returns null. Further helpers set lights, light colour and vibration on a
 * channel, which Android honours only before the channel is registered, and adjust BitmapFactory
 * decode options and canvas clipping.
 */
package com.briveno.alrarel.View.Service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.RectF;

/**
 * Declared abstract only so it is never instantiated; every member is static.
 */
public abstract class NotificationChannels {

    // Blood Request Channel
    public static NotificationChannel createBloodRequestChannel() {
        // Id and visible name are both "Blood Request"; the id must stay identical to the one in
        // getBloodRequestChannel and in any notification posted to this channel. IMPORTANCE_HIGH
        // lets its notifications pop up as heads-up alerts.
        return new NotificationChannel(
                "Blood Request",
                "Blood Request",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static NotificationChannel getBloodRequestChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been registered, or after the user or app
        // deleted it.
        return notificationManager.getNotificationChannel("Blood Request");
    }

    // Refer Channel
    public static NotificationChannel createReferChannel() {
        // IMPORTANCE_DEFAULT makes sound but, unlike the high-importance channels here, shows no
        // heads-up pop-up.
        return new NotificationChannel(
                "Refer",
                "Refer",
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    public static NotificationChannel getReferChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("Refer");
    }

    // Report Channel
    public static NotificationChannel createReportChannel() {
        return new NotificationChannel(
                "Report",
                "Report",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static NotificationChannel getReportChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("Report");
    }

    // New User Channel
    public static NotificationChannel createNewUserChannel() {
        return new NotificationChannel(
                "New User",
                "New User",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static NotificationChannel getNewUserChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("New User");
    }

    // Chats Channel
    public static NotificationChannel createChatsChannel() {
        return new NotificationChannel(
                "Chats",
                "Chats",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static NotificationChannel getChatsChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("Chats");
    }

    // Default Channel
    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel(
                "Default",
                "Default",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static NotificationChannel getDefaultChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("Default");
    }

    // Fcm fallback Channel
    public static NotificationChannel createFcmFallbackChannel(String channelName) {
        // Only the displayed name comes from the caller; the id is fixed, so calls with different
        // names still address the same single channel.
        return new NotificationChannel(
                "fcm_fallback_notification_channel",
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    /**
     * Finds the channel by the fixed id alone, whatever name it was created with.
     */
    public static NotificationChannel getFcmFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    // Notice Channel
    public static NotificationChannel createNoticeChannel() {
        return new NotificationChannel(
                "Notice",
                "Notice",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static NotificationChannel getNoticeChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("Notice");
    }

    // Set Light Color for Channels
    public static void setRedLightColor(NotificationChannel channel) {
        // Has a visible effect only if lights are also enabled on the channel and both are set
        // before registration.
        channel.setLightColor(Color.RED);
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void enableVibration(NotificationChannel channel) {
        // Like the other setters, this must run before the channel is registered; later changes
        // are ignored by the system.
        channel.enableVibration(true);
    }

    public static void checkBypassDnd(NotificationChannel channel) {
        channel.canBypassDnd();
    }

    // Bitmap decoding color space helpers
    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        // A null preference lets the decoder choose the colour space itself.
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        // outColorSpace is written by the decoder after each decode; resetting it keeps a value
        // from an earlier decode from being read as the result of the next one when the options
        // object is reused.
        options.outColorSpace = null;
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        // Removes the rectangle from the current clip, so later drawing on this canvas skips that
        // area until the clip is restored.
        canvas.clipOutRect(rect);
    }
}

/*
 * Adds paging to the plain reply: total counts all of the user's notifications, while the list
 * holds only this page, so total can exceed its size.
 */
package com.briveno.alrarel.View.Model;

import java.util.List;

/**
 * The server's page of a user's notifications: the page's notifications (newest first) and how
 * many the user has in all.
 */
public class NotificationResponse extends Default_Contact {
    public int total;
    public List<Notification> notifications;

    /** One notification as the list and the full view show it; image is a server path or empty. */
    public static class Notification {
        public String title, body, image, date;
    }
}

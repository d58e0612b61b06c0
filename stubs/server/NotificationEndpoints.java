// Stand-in for the app's backend: notification endpoints and their state (each user's
// notifications, listed newest first a page at a time, and the images they name, served below
// uploads/notification/).
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationEndpoints {
    /** One notification as the app lists it (the app's NotificationResponse.Notification). */
    public static class Notification {
        public String title, body, image, date;
    }

    /** Each user's notifications by user id, oldest first. */
    public final Map<String, List<Notification>> notifications = new HashMap<>();
    /** Notification images: the stored path (below the base URL) to the bytes. */
    public final Map<String, byte[]> images = new HashMap<>();

    /** Keeps a notification for the user; image is null or the image's bytes (stored and named). */
    public synchronized Notification notify(String userId, String title, String body, byte[] image) {
        List<Notification> list = notifications.computeIfAbsent(userId, id -> new ArrayList<>());
        Notification notification = new Notification();
        notification.title = title;
        notification.body = body;
        notification.date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).format(new java.util.Date());
        notification.image = image == null ? "" : "uploads/notification/" + userId + "/" + (list.size() + 1) + ".png";
        if (image != null) images.put(notification.image, image);
        list.add(notification);
        return notification;
    }

    public void register(StubServer server) {
        // notifications: page page_number (from 1) of page_size, newest first, and the total
        server.on("notification/list", request -> {
            int size = request.getInt("page_size", 10), page = request.getInt("page_number", 1);
            synchronized (this) {
                List<Notification> all = new ArrayList<>(notifications.getOrDefault(request.get("user_id"), new ArrayList<>()));
                java.util.Collections.reverse(all);
                int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
                Map<String, Object> reply = Store.reply(false, all.size() + " notifications");
                reply.put("total", all.size());
                reply.put("notifications", all.subList(from, to));
                return reply;
            }
        });
        server.onFiles("uploads/notification/", path -> {
            synchronized (this) {
                return images.get(path);
            }
        });
    }
}

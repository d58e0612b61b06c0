// Stand-in for the app's backend: push endpoints and their state (tokens, chat replies, call logs and the notifications sent to a device token).
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PushEndpoints {
    /** One entry per call: who, to whom, and what. */
    public static final class Entry {
        public final String userId, otherId, text;

        Entry(String userId, String otherId, String text) {
            this.userId = userId;
            this.otherId = otherId;
            this.text = text;
        }
    }

    public final List<Entry> chatReplies = Collections.synchronizedList(new ArrayList<>());
    public final List<Entry> callLogs = Collections.synchronizedList(new ArrayList<>());
    public final List<Entry> sentNotifications = Collections.synchronizedList(new ArrayList<>());

    public void register(StubServer server) {
        server.on("push/token", request -> {
            Store.User user = server.store.user(request.get("user_id"));
            if (user == null) return Store.reply(true, "User not found");
            user.token = request.get("token");
            return Store.reply(false, "Token updated");
        });
        server.on("push/confirm_request", request -> server.requests.respond(server.store, request.get("request_id"), request.get("user_id")));
        server.on("push/chat_reply", request -> {
            if (server.store.user(request.get("user_id")) == null) return Store.reply(true, "User not found");
            chatReplies.add(new Entry(request.get("user_id"), request.get("receiver_id"), request.get("message")));
            return Store.reply(false, "Reply sent");
        });
        server.on("push/call_log", request -> {
            if (server.store.user(request.get("user_id")) == null) return Store.reply(true, "User not found");
            callLogs.add(new Entry(request.get("user_id"), request.get("second_user_id"), request.get("status")));
            return Store.reply(false, "Call log saved");
        });
        server.on("push/send_notification", request -> {
            String token = request.get("token");
            Store.User receiver = null;
            for (Store.User user : server.store.users.values()) {
                if (token != null && token.equals(user.token)) receiver = user;
            }
            if (receiver == null) return Store.reply(true, "No device with this token");
            String image = request.get("image");
            server.notifications.notify(receiver.userId, request.get("title"), request.get("body"), null).image = image == null ? "" : image;
            sentNotifications.add(new Entry(receiver.userId, request.get("channel"),
                    request.get("title") + "\n" + request.get("body") + "\n" + image));
            server.home.notified(receiver.userId);
            return Store.reply(false, "Notification sent");
        });
    }
}

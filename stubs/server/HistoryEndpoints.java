// Stand-in for the app's backend: history endpoints and their state (each user's donations, the
// photos added to them, served back below uploads/history/).
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryEndpoints {
    /** One donation as the app lists it (the app's HistoryResponse.History). */
    public static class History {
        public String place, date, note, image = "";
        public int type, source;
    }

    /** Each user's donations by user id, oldest first. */
    public final Map<String, List<History>> history = new HashMap<>();
    /** Uploaded photos: the stored path (below the base URL) to the bytes. */
    public final Map<String, byte[]> photos = new HashMap<>();

    public synchronized List<History> of(String userId) {
        return history.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    public void register(StubServer server) {
        // donation history: sent url-encoded, or as multipart parts with the photo in "image"
        server.on("history/list", request -> {
            synchronized (this) {
                List<History> list = new ArrayList<>(of(request.get("user_id")));
                java.util.Collections.reverse(list);
                Map<String, Object> reply = Store.reply(false, list.size() + " donations");
                reply.put("history", list);
                return reply;
            }
        });
        server.on("history/add", request -> {
            if (server.store.user(request.get("user_id")) == null) return Store.reply(true, "User not found");
            History entry = new History();
            entry.place = request.get("place");
            entry.date = request.get("date");
            entry.note = request.get("note");
            entry.type = request.getInt("type", 0);
            entry.source = request.getInt("source", 0);
            synchronized (this) {
                List<History> list = of(request.get("user_id"));
                StubServer.FilePart photo = request.files.get("image");
                if (photo != null) {
                    entry.image = "uploads/history/" + request.get("user_id") + "/" + (list.size() + 1) + "_" + photo.fileName;
                    photos.put(entry.image, photo.data);
                }
                list.add(entry);
            }
            return Store.reply(false, "Donation History Added");
        });
        server.onFiles("uploads/history/", path -> {
            synchronized (this) {
                return photos.get(path);
            }
        });
    }
}

// Stand-in for the app's backend: home endpoints and their state (unread notification counts,
// the home data, the home slider's images, donor search).
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeEndpoints {
    /** Unread notifications per user id; a notification for a user adds one (see notified). */
    public final Map<String, Integer> unread = new HashMap<>();
    /** Image paths (below the base URL) the home slider shows, in order. */
    public final List<String> sliderImages = new ArrayList<>();
    /** The slider images' bytes by path, served below uploads/slider/. */
    public final Map<String, byte[]> sliderFiles = new HashMap<>();

    /** Counts one more unread notification for the user; the areas that notify a user call it. */
    public synchronized void notified(String userId) {
        unread.merge(userId, 1, Integer::sum);
    }

    public void register(StubServer server) {
        // home tab and donor search
        server.on("notification/read", request -> {
            synchronized (this) {
                Integer count = unread.remove(request.get("user_id"));
                return count == null ? 0 : count;
            }
        });
        server.on("home/data", request -> server.store.states);
        server.on("home/slider", request -> {
            synchronized (this) {
                return new ArrayList<>(sliderImages);
            }
        });
        server.onFiles("uploads/slider/", path -> {
            synchronized (this) {
                return sliderFiles.get(path);
            }
        });
        server.on("donor/search", request -> {
            String bloodGroup = request.get("blood_group"), location = request.get("location"), userId = request.get("user_id");
            List<Object> donors = new ArrayList<>();
            synchronized (server.store) {
                for (Store.User user : server.store.users.values()) {
                    if (bloodGroup.equals(user.bloodGroup) && user.locations.contains(location)
                            && user.availableForDonate && !user.userId.equals(userId)) {
                        donors.add(Store.userReply(user, "Donor"));
                    }
                }
            }
            return donors;
        });
    }
}

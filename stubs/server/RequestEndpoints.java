// Stand-in for the app's backend: request endpoints and their state (blood requests, each with its
// owner and the donors who answered it).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class RequestEndpoints {

    /** One blood request as the server keeps and lists it (the app's BloodRequest). */
    public static class BloodRequest {
        public String id, userId, userName, patientName, contact, location, time, date, unit, relation, state, bloodGroup, gender;
        public long stateId;
        public int responseCount;
        public transient final List<String> responders = new ArrayList<>();
    }

    public final Map<String, BloodRequest> requests = new LinkedHashMap<>();
    private int nextId = 1;

    public void register(StubServer server) {
        server.on("request/make", request -> {
            Store.User owner = server.store.user(request.get("user_id"));
            if (owner == null) return Store.reply(true, "User not found");
            BloodRequest blood = new BloodRequest();
            synchronized (this) {
                blood.id = String.valueOf(nextId++);
                requests.put(blood.id, blood);
            }
            blood.userId = owner.userId;
            blood.userName = owner.name;
            fill(server, blood, request);
            // offered to the donors of that blood group: a notification each, unread
            for (Store.User donor : new ArrayList<>(server.store.users.values())) {
                if (donor != owner && blood.bloodGroup.equals(donor.bloodGroup)) {
                    server.notifications.notify(donor.userId, "Blood Request", blood.bloodGroup + " blood needed at " + blood.location, null);
                    server.home.notified(donor.userId);
                }
            }
            return Store.reply(false, "Request posted successfully");
        });
        server.on("request/update", request -> {
            BloodRequest blood = requests.get(request.get("id"));
            if (blood == null || !blood.userId.equals(request.get("user_id"))) return Store.reply(true, "Request not found");
            fill(server, blood, request);
            return Store.reply(false, "Request updated successfully");
        });
        // Requests of other users for the donor's blood group, newest first
        server.on("request/received", request -> page(request, blood -> !blood.userId.equals(request.get("user_id"))
                && blood.bloodGroup.equals(request.get("blood_group"))));
        server.on("request/mine", request -> page(request, blood -> blood.userId.equals(request.get("user_id"))));
        server.on("request/respond", request -> respond(server.store, request.get("request_id"), request.get("user_id")));
        // The donors who answered one of the user's own requests
        server.on("request/responses", request -> {
            BloodRequest blood = requests.get(request.get("request_id"));
            List<Object> donors = new ArrayList<>();
            if (blood == null || !blood.userId.equals(request.get("user_id"))) return donors;
            for (String donorId : blood.responders) donors.add(Store.userReply(server.store.user(donorId), ""));
            return donors;
        });
    }

    /** A donor answers a request (from its bottom sheet, or "I Can Donate" on its notification). */
    public Map<String, Object> respond(Store store, String requestId, String userId) {
        BloodRequest blood = requests.get(requestId);
        Store.User donor = store.user(userId);
        if (blood == null || donor == null) return Store.reply(true, "Request not found");
        if (blood.userId.equals(donor.userId)) return Store.reply(true, "This is your own request");
        synchronized (blood) {
            if (blood.responders.contains(donor.userId)) return Store.reply(true, "You have already responded");
            blood.responders.add(donor.userId);
            blood.responseCount = blood.responders.size();
        }
        return Store.reply(false, "Thank you! The requester has been told you can donate.");
    }

    private static void fill(StubServer server, BloodRequest blood, StubServer.Request request) {
        blood.patientName = request.get("patient_name");
        blood.contact = request.get("contact");
        blood.location = request.get("location");
        blood.time = request.get("time");
        blood.date = request.get("date");
        blood.unit = request.get("unit");
        blood.relation = request.get("relation");
        blood.bloodGroup = request.get("blood_group");
        blood.gender = request.get("gender");
        blood.stateId = request.getInt("state_id", -1);
        blood.state = blood.stateId >= 0 && blood.stateId < server.store.states.size() ? server.store.states.get((int) blood.stateId).name : "";
    }

    /** One page (page_size, page_number from 1) of the requests that match, newest first, with the total. */
    private synchronized Map<String, Object> page(StubServer.Request request, Predicate<BloodRequest> match) {
        List<BloodRequest> all = new ArrayList<>();
        for (BloodRequest blood : requests.values()) {
            if (match.test(blood)) all.add(0, blood);
        }
        int size = request.getInt("page_size", 10), from = (request.getInt("page_number", 1) - 1) * size;
        Map<String, Object> reply = Store.reply(false, all.isEmpty() ? "No request found" : "");
        reply.put("total", all.size());
        reply.put("data", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        return reply;
    }
}

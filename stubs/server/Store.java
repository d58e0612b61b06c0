// Stand-in for the app's backend: the state the areas share (users, states and zones), kept in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /** One account as the server keeps it. */
    public static class User {
        public String userId, name, phone, password, bloodGroup, dob, email, lastDonate = "N/A", totalDonate = "0",
                location = "", image = "default", referralCode, appliedReferralCode, token, deviceInfo;
        public int gender, profileCompletionPoint;
        public boolean availableForDonate = true;
        public final List<String> locations = new ArrayList<>();

        /** Recomputes profileCompletionPoint: the share, in percent, of name, e-mail, birth date,
         *  location, blood group, gender and photo that are filled in. */
        public int completion() {
            int filled = 0;
            for (Object field : new Object[]{name, email, dob, location, bloodGroup}) {
                if (field != null && !field.toString().isEmpty()) filled++;
            }
            if (gender != 0) filled++;
            if (!"default".equals(image)) filled++;
            return profileCompletionPoint = filled * 100 / 7;
        }
    }

    public final Map<String, User> users = new LinkedHashMap<>();

    /** One state with its zones, the donation locations users pick (the app's StateZones). */
    public static class State {
        public final String name;
        public final List<String> zones;

        State(String name, String... zones) {
            this.name = name;
            this.zones = List.of(zones);
        }
    }

    /** The states and zones the server knows (sign-up locations, home, make request). */
    public final List<State> states = List.of(
            new State("Dhaka", "Mirpur", "Uttara", "Dhanmondi", "Gulshan", "Motijheel"),
            new State("Chattogram", "Agrabad", "Halishahar", "Pahartali"),
            new State("Rajshahi", "Boalia", "Motihar"),
            new State("Khulna", "Sonadanga", "Khalishpur"),
            new State("Sylhet", "Zindabazar", "Ambarkhana"));

    /** The state that holds the zone, or null. */
    public State stateOf(String zone) {
        for (State state : states) {
            if (state.zones.contains(zone)) return state;
        }
        return null;
    }
    private int nextUserId = 1;

    public synchronized User addUser(String name, String phone, String password, String bloodGroup) {
        User user = new User();
        user.userId = String.valueOf(nextUserId++);
        user.name = name;
        user.phone = phone;
        user.password = password;
        user.bloodGroup = bloodGroup;
        user.referralCode = "AR" + (1000 + Integer.parseInt(user.userId));
        users.put(user.userId, user);
        return user;
    }

    public synchronized User user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    public synchronized User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) return user;
        }
        return null;
    }

    /** The plain reply (the app's Default_Contact). */
    public static Map<String, Object> reply(boolean error, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("error", error);
        reply.put("message", message);
        return reply;
    }

    /** A reply that carries one user's record (the app's User model), without the password. */
    public static JsonObject userReply(User user, String message) {
        user.completion();
        JsonObject reply = new Gson().toJsonTree(user).getAsJsonObject();
        reply.remove("password");
        reply.addProperty("locationCount", user.locations.size());
        reply.addProperty("error", false);
        reply.addProperty("message", message);
        return reply;
    }
}

// Stand-in for the app's backend: user endpoints (fetch user; log in, sign up with the profile and donation locations, forgot password).
package server;

public class UserEndpoints {
    /** Users who asked for a password reset (forgot password) and may set a new password once. */
    final java.util.Set<String> resetRequests = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    public void register(StubServer server) {
        // app start
        server.on("user/fetch", request -> {
            Store.User user = server.store.user(request.get("user_id"));
            return user == null ? Store.reply(true, "User not found") : Store.userReply(user, "User found");
        });

        // log in and forgot password
        server.on("user/login", request -> {
            Store.User user = server.store.userByPhone(request.get("phone"));
            if (user == null) return Store.reply(true, "No account found with this number");
            if (!user.password.equals(request.get("password"))) return Store.reply(true, "Wrong password");
            user.deviceInfo = request.get("device_info");
            return Store.userReply(user, "Login successful");
        });
        server.on("user/search", request -> {
            Store.User user = server.store.userByPhone(request.get("phone"));
            return user == null ? Store.reply(true, "No account found with this number") : Store.userReply(user, "Account found");
        });
        server.on("user/reset_request", request -> {
            Store.User user = server.store.user(request.get("user_id"));
            if (user == null) return Store.reply(true, "Account not found");
            resetRequests.add(user.userId);
            return Store.reply(false, "Request taken");
        });
        server.on("user/reset_password", request -> {
            Store.User user = server.store.user(request.get("user_id"));
            if (user == null || !user.phone.equals(request.get("phone"))) return Store.reply(true, "Account not found");
            if (!resetRequests.remove(user.userId)) return Store.reply(true, "No password reset was requested");
            user.password = request.get("password");
            return Store.reply(false, "Password changed. Log in with the new password.");
        });

        // sign up, complete profile, donation locations
        server.on("user/signup", request -> {
            synchronized (server.store) {
                if (server.store.userByPhone(request.get("phone")) != null) return Store.reply(true, "This number is already registered");
                Store.User user = server.store.addUser(request.get("name"), request.get("phone"), request.get("password"), request.get("blood_group"));
                user.token = request.get("token");
                return Store.userReply(user, "Account created");
            }
        });
        server.on("user/register", request -> {
            synchronized (server.store) {
                Store.User user = server.store.user(request.get("user_id"));
                if (user == null) return Store.reply(true, "User not found");
                if (!request.get("email").isEmpty()) user.email = request.get("email");
                user.totalDonate = request.get("total_donate");
                user.lastDonate = request.get("last_donate").isEmpty() ? "N/A" : request.get("last_donate");
                user.dob = request.get("dob");
                return Store.userReply(user, "Profile completed");
            }
        });
        server.on("states", request -> server.store.states);
        server.on("user/data", request -> {
            synchronized (server.store) {
                Store.User user = server.store.user(request.get("user_id"));
                if (user == null || request.getInt("type", 0) != 1) return Store.reply(true, "No such data");
                return user.locations;
            }
        });
        server.on("user/location/add", request -> location(server, request, true));
        server.on("user/location/remove", request -> location(server, request, false));
    }

    /** Adds the zone to the user's donation locations, or removes it. */
    private static Object location(StubServer server, StubServer.Request request, boolean add) {
        synchronized (server.store) {
            Store.User user = server.store.user(request.get("user_id"));
            String zone = request.get("zone");
            if (user == null || server.store.stateOf(zone) == null) return Store.reply(true, "Unknown user or location");
            if (add && !user.locations.contains(zone)) user.locations.add(zone);
            if (!add) user.locations.remove(zone);
            return Store.reply(false, add ? "Location added" : "Location removed");
        }
    }
}

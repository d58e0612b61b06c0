// Stand-in for the app's backend: profile endpoints and their state (availability, the donor
// record by phone, profile update with or without a photo, served back below uploads/profile/,
// change password, referral codes).
package server;

import java.util.HashMap;
import java.util.Map;

public class ProfileEndpoints {
    /** Uploaded profile photos: the stored path (below the base URL) to the bytes. */
    public final Map<String, byte[]> photos = new HashMap<>();

    public void register(StubServer server) {
        // profile tab and edit profile
        server.on("profile/status", request -> {
            synchronized (server.store) {
                Store.User user = server.store.user(request.get("user_id"));
                if (user == null) return Store.reply(true, "User not found");
                user.availableForDonate = request.getInt("status", 0) == 1;
                return Store.reply(false, user.availableForDonate ? "You are available for donation" : "You are not available for donation");
            }
        });
        server.onFiles("uploads/profile/", path -> {
            synchronized (server.store) {
                return photos.get(path);
            }
        });
        server.on("profile/donor", request -> {
            Store.User user = server.store.userByPhone(request.get("phone"));
            return user == null ? Store.reply(true, "Donor not found") : Store.userReply(user, "Donor found");
        });
        // the form sends its fields url-encoded, or as multipart parts with the photo in "image"
        server.on("profile/update", request -> {
            synchronized (server.store) {
                Store.User user = server.store.userByPhone(request.get("phone"));
                if (user == null) return Store.reply(true, "User not found");
                user.name = request.get("name");
                user.email = request.get("email");
                user.dob = request.get("dob");
                user.location = request.get("location");
                user.bloodGroup = request.get("blood_group");
                user.gender = request.getInt("gender", user.gender);
                user.lastDonate = request.get("last_donate");
                StubServer.FilePart photo = request.files.get("image");
                if (photo != null) {
                    user.image = "uploads/profile/" + user.userId + "/" + photo.fileName;
                    photos.put(user.image, photo.data);
                }
                Map<String, Object> reply = Store.reply(false, "Profile Updated");
                reply.put("profileCompletionPoint", user.completion());
                return reply;
            }
        });
        // change password and referral code
        server.on("profile/change_password", request -> {
            synchronized (server.store) {
                Store.User user = server.store.user(request.get("user_id"));
                if (user == null) return Store.reply(true, "User not found");
                if (!user.password.equals(request.get("old_password"))) return Store.reply(true, "Old password not matched");
                user.password = request.get("new_password");
                return Store.reply(false, "Password Changed");
            }
        });
        server.on("profile/referral", request -> {
            synchronized (server.store) {
                Store.User user = server.store.user(request.get("user_id"));
                String code = request.get("referral_code");
                if (user == null) return Store.reply(true, "User not found");
                if (code.equals(user.referralCode)) return Store.reply(true, "You can't apply own code!");
                for (Store.User friend : server.store.users.values()) {
                    if (code.equals(friend.referralCode)) {
                        user.appliedReferralCode = code;
                        return Store.reply(false, "Referral code applied");
                    }
                }
                return Store.reply(true, "Invalid referral code");
            }
        });
    }
}

/*
 * Declares every server endpoint as a Retrofit method. ApiClient turns this interface into a
 * working implementation, and each method returns a Call that the caller must enqueue or execute.
 * GET methods send their arguments as query parameters, form POSTs send url-encoded fields, and
 * multipart POSTs send one part per value. Most writes return Default_Contact, whose error flag
 * callers check. Reads return a User, a list or a response wrapper. The names in the annotations
 * are what goes over the wire, so the Java parameter names may differ from them.
 */
package api;

import com.briveno.alrarel.View.Model.Default_Contact;
import com.briveno.alrarel.View.Model.User;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's server calls (Retrofit), grouped by the screens that make them; the server
 * stand-in (stubs/server) serves the same paths.
 */
public interface ApiService {

    // app start
    @GET("user/fetch")
    Call<User> fetchUser(@Query("user_id") String userId);

    // log in and forgot password
    @FormUrlEncoded
    @POST("user/login")
    Call<User> login(@Field("phone") String phone, @Field("password") String password, @Field("device_info") String deviceInfo);

    /**
     * Looks a user up by phone alone and returns a single User, not a list.
     */
    @GET("user/search")
    Call<User> searchUser(@Query("phone") String phone);

    @FormUrlEncoded
    @POST("user/reset_request")
    Call<Default_Contact> sendRequest(@Field("user_id") String userId);

    /**
     * resetPassword sends user_id, phone and the new password together as form fields.
     */
    @FormUrlEncoded
    @POST("user/reset_password")
    Call<Default_Contact> resetPassword(@Field("user_id") String userId, @Field("phone") String phone, @Field("password") String password);

    // home tab and donor search
    @GET("notification/read")
    Call<Integer> readNotification(@Query("user_id") String userId);

    /**
     * home/data returns StateZones from a different path than the states list used by the sign-up
     * and request screens.
     */
    @GET("home/data")
    Call<java.util.List<com.briveno.alrarel.View.Model.StateZones>> fetchData();

    @GET("home/slider")
    Call<java.util.List<String>> getSliderImages();

    /**
     * All three values are query parameters, and Retrofit leaves out any query parameter whose
     * value is null.
     */
    @GET("donor/search")
    Call<java.util.List<User>> searchDonors(@Query("blood_group") String bloodGroup, @Query("location") String location, @Query("user_id") String userId);

    // profile tab, edit profile, change password, referral code
    @FormUrlEncoded
    @POST("profile/status")
    Call<Default_Contact> updateStatus(@Field("user_id") String userId, @Field("status") int status);

    /**
     * Searches by phone on its own path, separate from user/search, and returns one User.
     */
    @GET("profile/donor")
    Call<User> searchDonor(@Query("phone") String phone);

    /**
     * No user id is sent. phone is the only identifying value in the fields.
     */
    @FormUrlEncoded
    @POST("profile/update")
    Call<Default_Contact> updateProfile(@Field("name") String name, @Field("phone") String phone, @Field("email") String email, @Field("dob") String dob,
                                        @Field("location") String location, @Field("blood_group") String bloodGroup, @Field("gender") String gender, @Field("last_donate") String lastDonate);

    /**
     * The multipart form of updateProfile on the same path. Each text value becomes a RequestBody
     * part with the same name. The image Part carries its own name and filename, which is why its
     * annotation has none.
     */
    @retrofit2.http.Multipart
    @POST("profile/update")
    Call<Default_Contact> updateProfileWithImage(@retrofit2.http.Part("name") okhttp3.RequestBody name, @retrofit2.http.Part("phone") okhttp3.RequestBody phone,
                                                 @retrofit2.http.Part("email") okhttp3.RequestBody email, @retrofit2.http.Part("dob") okhttp3.RequestBody dob,
                                                 @retrofit2.http.Part("location") okhttp3.RequestBody location, @retrofit2.http.Part("blood_group") okhttp3.RequestBody bloodGroup,
                                                 @retrofit2.http.Part("gender") okhttp3.RequestBody gender, @retrofit2.http.Part("last_donate") okhttp3.RequestBody lastDonate,
                                                 @retrofit2.http.Part okhttp3.MultipartBody.Part image);

    /**
     * The old and new passwords both go as form fields next to user_id.
     */
    @FormUrlEncoded
    @POST("profile/change_password")
    Call<Default_Contact> changePassword(@Field("user_id") String userId, @Field("old_password") String oldPassword, @Field("new_password") String newPassword);

    /**
     * The code comes before the user id. Both are Strings, so callers must not swap them.
     */
    @FormUrlEncoded
    @POST("profile/referral")
    Call<Default_Contact> applyReferralCode(@Field("referral_code") String code, @Field("user_id") String userId);

    // sign up, complete profile, donation locations
    @FormUrlEncoded
    @POST("user/signup")
    Call<User> signUp(@Field("name") String name, @Field("phone") String phone, @Field("password") String password, @Field("blood_group") String bloodGroup, @Field("token") String token);

    /**
     * Takes an existing user_id and returns the updated User. The counts and dates are sent as
     * Strings.
     */
    @FormUrlEncoded
    @POST("user/register")
    Call<User> register(@Field("user_id") String userId, @Field("email") String email, @Field("total_donate") String totalDonate, @Field("last_donate") String lastDonate, @Field("dob") String dob);

    /**
     * Same states path as getRequestStates, so both return the same StateZones list shape.
     */
    @GET("states")
    Call<java.util.List<com.briveno.alrarel.View.Model.StateZones>> getSignUpStates();

    /**
     * The reply is a bare list of strings. type is an int the caller chooses.
     */
    @GET("user/data")
    Call<java.util.List<String>> getUserData(@Query("type") int type, @Query("user_id") String userId);

    /**
     * The zone goes by its name, the same string ItemAdapter keeps in its picked set.
     */
    @FormUrlEncoded
    @POST("user/location/add")
    Call<Default_Contact> addLocation(@Field("user_id") String userId, @Field("zone") String zone);

    /**
     * Mirrors addLocation. Only the path differs, so both must send the same zone string.
     */
    @FormUrlEncoded
    @POST("user/location/remove")
    Call<Default_Contact> removeLocation(@Field("user_id") String userId, @Field("zone") String zone);

    // push messages and background work
    @FormUrlEncoded
    @POST("push/token")
    Call<Default_Contact> updateToken(@Field("user_id") String userId, @Field("token") String token);

    /**
     * request_id is an int here, while respondToRequest sends a String id.
     */
    @FormUrlEncoded
    @POST("push/confirm_request")
    Call<Default_Contact> confirmBloodRequest(@Field("request_id") int requestId, @Field("user_id") String userId);

    /**
     * receiver_id comes before user_id. All three arguments are Strings, so order matters.
     */
    @FormUrlEncoded
    @POST("push/chat_reply")
    Call<Default_Contact> sendChatReply(@Field("receiver_id") String receiverId, @Field("user_id") String userId, @Field("message") String message);

    /**
     * status is sent as a free String next to the two user ids.
     */
    @FormUrlEncoded
    @POST("push/call_log")
    Call<Default_Contact> submitCallLog(@Field("user_id") String userId, @Field("second_user_id") String secondUserId, @Field("status") String status);

    /**
     * Sends the push fields for the given token. image is a plain string field, not an uploaded
     * file.
     */
    @FormUrlEncoded
    @POST("push/send_notification")
    Call<Default_Contact> sendNotification(@Field("token") String token, @Field("title") String title, @Field("body") String body,
                                           @Field("channel") String channel, @Field("image") String image);

    // donation history
    @GET("history/list")
    Call<com.briveno.alrarel.View.Model.HistoryResponse> getHistory(@Query("user_id") String userId);

    /**
     * type and source are ints here but RequestBody parts in addHistoryWithImage, so callers of
     * that method must turn them into text themselves.
     */
    @FormUrlEncoded
    @POST("history/add")
    Call<Default_Contact> addHistory(@Field("user_id") String userId, @Field("place") String place, @Field("date") String date,
                                     @Field("note") String note, @Field("type") int type, @Field("source") int source);

    /**
     * The multipart form of addHistory on the same path. The image Part names itself.
     */
    @retrofit2.http.Multipart
    @POST("history/add")
    Call<Default_Contact> addHistoryWithImage(@retrofit2.http.Part("user_id") okhttp3.RequestBody userId, @retrofit2.http.Part("place") okhttp3.RequestBody place,
                                              @retrofit2.http.Part("date") okhttp3.RequestBody date, @retrofit2.http.Part("note") okhttp3.RequestBody note,
                                              @retrofit2.http.Part("type") okhttp3.RequestBody type, @retrofit2.http.Part("source") okhttp3.RequestBody source,
                                              @retrofit2.http.Part okhttp3.MultipartBody.Part image);

    // notifications
    @GET("notification/list")
    Call<com.briveno.alrarel.View.Model.NotificationResponse> getNotifications(@Query("user_id") String userId, @Query("page_size") int pageSize, @Query("page_number") int pageNumber);

    // make a request, requests tab
    @GET("states")
    Call<java.util.List<com.briveno.alrarel.View.Model.StateZones>> getRequestStates();

    /**
     * state_id is a long. All the other fields are Strings.
     */
    @FormUrlEncoded
    @POST("request/make")
    Call<Default_Contact> makeRequest(@Field("user_id") String userId, @Field("patient_name") String patientName, @Field("contact") String contact,
                                      @Field("location") String location, @Field("time") String time, @Field("date") String date, @Field("unit") String unit,
                                      @Field("relation") String relation, @Field("state_id") long stateId, @Field("blood_group") String bloodGroup, @Field("gender") String gender);

    /**
     * The same fields as makeRequest with the request id first. Keep the two signatures in step.
     */
    @FormUrlEncoded
    @POST("request/update")
    Call<Default_Contact> updateRequest(@Field("id") String id, @Field("user_id") String userId, @Field("patient_name") String patientName, @Field("contact") String contact,
                                        @Field("location") String location, @Field("time") String time, @Field("date") String date, @Field("unit") String unit,
                                        @Field("relation") String relation, @Field("state_id") long stateId, @Field("blood_group") String bloodGroup, @Field("gender") String gender);

    /**
     * Returns one page. The caller keeps page_size and page_number and sends them with number and
     * blood_group.
     */
    @GET("request/received")
    Call<com.briveno.alrarel.View.Model.RequestList> getReceivedRequests(@Query("user_id") String userId, @Query("number") String number, @Query("blood_group") String bloodGroup,
                                                                         @Query("page_size") int pageSize, @Query("page_number") int pageNumber);

    /**
     * Paged the same way as getReceivedRequests, and also returns a RequestList.
     */
    @GET("request/mine")
    Call<com.briveno.alrarel.View.Model.RequestList> getMyRequests(@Query("user_id") String userId, @Query("page_size") int pageSize, @Query("page_number") int pageNumber);

    /**
     * request_id is a String here. RequestAdapter passes the BloodRequest id with the user id from
     * MainActivity's PerfConfig.
     */
    @FormUrlEncoded
    @POST("request/respond")
    Call<Default_Contact> respondToRequest(@Field("request_id") String requestId, @Field("user_id") String userId);

    /**
     * Returns the responders as User objects, keyed by both the user and the request.
     */
    @GET("request/responses")
    Call<java.util.List<User>> getResponses(@Query("user_id") String userId, @Query("request_id") String requestId);
}

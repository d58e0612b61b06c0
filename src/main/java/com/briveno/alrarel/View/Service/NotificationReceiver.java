/*
 * Handles broadcasts fired by notification actions: a blood-request action confirms the request
 * with the server, and a chat action sends the text typed into the notification's inline reply
 * field. Each path first checks that a network exists, calls ApiService with Retrofit's
 * asynchronous enqueue, reports the outcome as a toast through PerfConfig, and on success cancels
 * the notification whose id came in the "_notify_id" extra. The static perfConfig is rebuilt on
 * every broadcast, so callbacks still pending use the instance from the most recent one.
 */
package com.briveno.alrarel.View.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.briveno.alrarel.View.Model.Default_Contact;
import com.briveno.alrarel.View.Model.PerfConfig;

import api.ApiClient;
import api.ApiService;

public class NotificationReceiver extends BroadcastReceiver {
    Context context;
    /**
     * Static and replaced in each onReceive; the network callbacks read it when they finish, so
     * overlapping broadcasts share the newest instance.
     */
    public static PerfConfig perfConfig;

    @Override
    public void onReceive(Context ctx, Intent intent) {
        this.context = ctx;
        Log.d("NotificationReceiver","OnReceive");
        // Must be assigned before checkConnection runs, because its no-network toast goes through
        // this object.
        perfConfig = new PerfConfig(ctx);
        // Cancel Request Dialog Option
        if (intent.hasExtra("_blood_request_channel")) {
            String donorId = intent.getStringExtra(FCMMessageReceiverService.ID);
            if(checkConnection(ctx)){
                confirmRequest(ctx, intent, donorId);
            }
        }
        // Message Reply Option
        if (intent.hasExtra("_push_notify_chat_channel")) {
            Log.d("NotificationReceiver","OnReceive if");
            // Returns null when the intent holds no RemoteInput results, for example when the
            // action was fired without typed text.
            Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
            if (remoteInput != null) {
                Log.d("NotificationReceiver","OnReceive if not null");
                // The key must match the one the notification's RemoteInput was built with, or
                // nothing is found.
                CharSequence mChatMessage = remoteInput.getCharSequence("key_text_reply");
                String receiverId = intent.getStringExtra(FCMMessageReceiverService.ID);
                sendPushChatReply(ctx, intent, mChatMessage.toString(), receiverId);
            }
        }
    }

    /**
     * Only tests that an active network exists, not that the server is reachable; on no network it
     * shows a toast and returns false so the caller skips the request.
     */
    private boolean checkConnection(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null;

        if (!isConnected) {
            perfConfig.displayToast("No Internet Connection");
            return false;
        }

        return true;
    }

    private void sendPushChatReply(Context ctx, Intent intent, final String mCharSequence, String receiverId) {
        Log.d("NotificationReceiver","sendPushChatReply");
        if (checkConnection(ctx)) {
            Log.d("NotificationReceiver","sendPushChatReply if");
            ApiService apiService = ApiClient.getInstance(ctx).getApiService();
            // Sends the chat partner's id, the current user's id read from PerfConfig and the
            // reply text.
            Call sendMsg = apiService.sendChatReply(receiverId, perfConfig.readUserId(), mCharSequence);
            // enqueue returns at once and onReceive finishes before the response arrives; the
            // callback keeps ctx and intent so it can still cancel the notification.
            sendMsg.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    Log.d("NotificationReceiver","onResponse");
                    if (response.isSuccessful()) {
                        Log.d("NotificationReceiver","onResponse isSuccessful");
                        perfConfig.displayToast("Reply Send");
                        // The notification is removed only after the server accepts the reply, so
                        // on failure it stays and the user can reply again.
                        cancelNotification(ctx, intent);
                    } else {
                        Log.d("NotificationReceiver","onResponse else");
                        perfConfig.displayToast("Something going wrong!");
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    Log.d("NotificationReceiver","onFailure");
                    call.cancel();
                    perfConfig.displayToast("Reach Max Time! \nCheck Internet Connection!");
                }
            });
        }
    }

    private void confirmRequest(Context ctx, Intent intent, String donorId) {
        int getDonorId[] = new int[100];
        // TextUtils.isEmpty also treats null as empty, so a missing id, "" or a value such as
        // "12a" skips the server call and goes to the else branch.
        if (!TextUtils.isEmpty(donorId) && TextUtils.isDigitsOnly(donorId)) {
            getDonorId[0] = Integer.parseInt(donorId);
            ApiService apiService = ApiClient.getInstance(ctx).getApiService();
            Call<Default_Contact> confirmRequest = apiService.confirmBloodRequest(getDonorId[0], perfConfig.readUserId());
            confirmRequest.enqueue(new Callback<Default_Contact>() {
                @Override
                public void onResponse(Call<Default_Contact> call, Response<Default_Contact> response) {

                    if (response.isSuccessful()) {
                        cancelNotification(ctx, intent);
                        // The toast shows the message the server returned in Default_Contact.
                        perfConfig.displayToast(response.body().getMessage());
                    } else {
                        perfConfig.displayToast("Something going wrong!");
                    }
                }

                @Override
                public void onFailure(Call<Default_Contact> call, Throwable t) {
                    call.cancel();
                    perfConfig.displayToast("Reach Max Time! \nCheck Internet Connection!");
                }
            });
        } else {
            // An unusable id cannot be confirmed later, so the notification is dismissed together
            // with the error toast.
            perfConfig.displayToast("Something going wrong!");
            cancelNotification(ctx, intent);
        }
    }

    /**
     * Does nothing for intents without "_notify_id"; the extra must be a decimal string, e.g. "42"
     * cancels notification 42.
     */
    private void cancelNotification(Context ctx, Intent intent) {
        if (intent.hasExtra("_notify_id")) {
            String notifyId = intent.getStringExtra("_notify_id");
            int id = Integer.parseInt(notifyId);
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(ctx);
            notificationManager.cancel(id);
        }
    }
}

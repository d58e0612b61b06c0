/*
 * Asks the server to deliver a push notification as a WorkManager job: token, title, body, image
 * URL and channel all come from the input data, and a shared callback handles the reply under its
 * own id.
 */
package com.briveno.alrarel.View.WorkManager;

import android.content.Context;
import callback.ServerReplyCallback;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.briveno.alrarel.View.Model.PerfConfig;

import api.ApiClient;
import api.ApiService;

public class SendNotificationUserWorker extends Worker {
    public SendNotificationUserWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Data inputData = getInputData();
        PerfConfig perfConfig = new PerfConfig(getApplicationContext());

        // Any key absent from the input data yields null, which is forwarded as is.
        String token = inputData.getString("user_token");
        String subject = inputData.getString("notification_title");
        String message = inputData.getString("notification_body");
        String imageUrl = inputData.getString("notification_image");
        String notificationChannel = inputData.getString("notification_channel");

        ApiService apiService = ApiClient.getInstance(getApplicationContext()).getApiService();
        // Argument order differs from the read order: the channel goes before the image URL.
        apiService.sendNotification(token, subject, message, notificationChannel, imageUrl)
                .enqueue(new ServerReplyCallback(10, this));
        // Returned before the request completes, so a failed send is not retried.
        return ListenableWorker.Result.success();
    }
}

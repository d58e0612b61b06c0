/*
 * Sends one call-log record to the server as a WorkManager job, pairing the stored user id with
 * the other party's id and a status taken from the input data.
 */
package com.briveno.alrarel.View.WorkManager;

import android.content.Context;
import callback.ServerReplyCallback;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.briveno.alrarel.View.Model.PerfConfig;

import api.ApiClient;

public class CallLogSubmitWorker extends Worker {
    public final MutableLiveData resultLiveData = new MutableLiveData<>();

    public CallLogSubmitWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Data inputData = getInputData();
        PerfConfig perfConfig = new PerfConfig(getApplicationContext());

        // Data.getString returns null for a missing key, and that null goes into the request
        // unchanged.
        String secondUserId = inputData.getString("second_user_id");
        String status = inputData.getString("others");

        // The callback handles the response by its id
        ApiClient.getInstance(getApplicationContext()).getApiService().submitCallLog(perfConfig.readUserId(),
                secondUserId,
                status)
                .enqueue(new ServerReplyCallback(9, this));
        // Reported as soon as the request is queued, so WorkManager will not retry if the server
        // call fails.
        return ListenableWorker.Result.success();
    }
}

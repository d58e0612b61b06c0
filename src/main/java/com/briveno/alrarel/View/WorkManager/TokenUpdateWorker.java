/*
 * Pushes the stored user id and token to the server from a WorkManager job, handing the reply to a
 * shared callback; scheduleRetry posts further delayed steps, counted on the worker's own
 * retryCount.
 */
package com.briveno.alrarel.View.WorkManager;

import android.content.Context;
import android.os.Handler;
import callback.ServerReplyCallback;
import android.util.Log;

import callback.DelayedStep;
import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.briveno.alrarel.View.Model.PerfConfig;

import api.ApiClient;
import api.ApiService;

public class TokenUpdateWorker extends Worker {
    /**
     * Held per worker instance, so the cap in scheduleRetry starts again at zero for each new job.
     */
    public int retryCount = 0;

    public TokenUpdateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        updateToken();
        // Returned before the request completes, so outcomes and retries are outside WorkManager's
        // control.
        return ListenableWorker.Result.success();
    }

    public final void updateToken() {
        ApiService apiService = ApiClient.getInstance(getApplicationContext()).getApiService();
        PerfConfig perfConfig = new PerfConfig(getApplicationContext());
        apiService.updateToken(perfConfig.readUserId(), perfConfig.readToken())
                .enqueue(new ServerReplyCallback(11, this));
    }

    // Retries at most twice, three seconds apart
    public static void scheduleRetry(TokenUpdateWorker worker) {
        if (worker.retryCount < 2) {
            Log.d("FCMService", "Try again" + worker.retryCount);
            // The no-argument Handler binds to the calling thread's Looper and throws if that
            // thread has none.
            new Handler().postDelayed(new DelayedStep(19, worker), 3000);
            worker.retryCount++;
        }
    }
}

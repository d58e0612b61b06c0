/*
 * One class listens for two intro screen tasks: onSuccess logs the Play app update availability,
 * and onComplete records whether the topic subscription succeeded.
 */
package callback;

import android.util.Log;

import com.briveno.alrarel.View.Activity.IntroActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Intro screen listeners: kind 7 gets the Play update info, kind 8 the topic subscription result.
 */
public final class IntroTaskListener implements OnSuccessListener<AppUpdateInfo>, OnCompleteListener<Void> {
    public final int kind;

    public IntroTaskListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        // kind 7
        Log.d("GoogleAppUpdate", "Update availability: " + info.updateAvailability());
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // kind 8: the topic is subscribed once; the flag stops later subscriptions
        if (task.isSuccessful()) {
            // Only a success writes the flag, so after a failed subscription the flag stays unset
            // and the subscription can be tried again.
            IntroActivity.perfConfig.writeDefaultTopic(true);
        }
        Log.d("FCMTopic", "AlraRel_Info subscribed: " + task.isSuccessful());
    }
}

package com.briveno.alrarel.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import callback.ServerReplyCallback;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.briveno.alrarel.R;
import com.briveno.alrarel.View.Model.PerfConfig;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import api.ApiClient;
import api.ApiService;

import app.form.DeferredAction;

public class IntroActivity extends AppCompatActivity {

    // This activity checks if the user has been logged in

    public static PerfConfig perfConfig; // This class help us to manage pre stored data
    /**
     * Guards checkConnection so only one deferred retry thread is started while it stays set.
     */
    public boolean retryScheduled = false;
    public TextView errorText, versionText;
    public FirebaseAnalytics firebaseAnalytics;

    public final Handler handler = new Handler();
    /**
     * Counts retries made through retryConnection; the first check from onCreate is not counted.
     */
    public int retryCount = 0;

    public static void retryConnection(IntroActivity introActivity) {// this method re-checks the app connectivity with server, up to 5 times
        // Five retries run, for counts 0 to 4; the sixth call shows "Server Not Responding" and
        // stops retrying.
        if (introActivity.retryCount < 5) {
            // The text changes only from the third retry on: counts 0 and 1 keep the current
            // message, and 2 to 4 show "Connecting with the server..".
            if (introActivity.retryCount > 1) {
                introActivity.errorText.setText("Connecting with the server..");
            }

            // The check runs before the count is raised, so a retry started from inside it still
            // sees the old count.
            introActivity.checkConnection();

            // Update retry count
            introActivity.retryCount++;
        } else {
            introActivity.errorText.setText("Server Not Responding");
            perfConfig.displayToast("Server Not Responding");
            introActivity.retryScheduled = false; // gives up: ends the retry thread

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) { // Here we will first inflate/set activity layout to the activity screen
        super.onCreate(savedInstanceState);                             // by using setContentView() method.
        setContentView(R.layout.activity_intro);                        // Here we are going to load our activity layout to the
                                                                        // content window of the activity. After that we are going to load
                                                                        // All the need object do the layout so that after that we
                                                                        // can manipulate them.

        perfConfig = new PerfConfig(IntroActivity.this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(IntroActivity.this);

        // ask Google Play whether an update is available
        AppUpdateManagerFactory.create(getApplicationContext()).getAppUpdateInfo().addOnSuccessListener(new callback.IntroTaskListener(7));

        // initializing the objects
        LinearLayout logoLayout = findViewById(R.id.AIUBSolutionLogo);
        LinearLayout LogoAndNameLayout = findViewById(R.id.logoAndName);
        errorText = findViewById(R.id.errorTxt);
        versionText = findViewById(R.id.version_txt);

        // Animation
        Animation MovingFromRight = AnimationUtils.loadAnimation(IntroActivity.this, R.anim.from_right);
        Animation MovingRightToLeft = AnimationUtils.loadAnimation(IntroActivity.this, R.anim.right_to_left);

        // run animation
        logoLayout.startAnimation(MovingFromRight);

        // show app version to the user
        try {
            // Looking up this app's own package name is expected to succeed; if it fails, the
            // version text keeps its layout default.
            PackageManager manager = IntroActivity.this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(IntroActivity.this.getPackageName(), 0);
            String version = info.versionName;
            versionText.setText("App version " + version);
        } catch (PackageManager.NameNotFoundException e) {
        }

        // The topic subscription below runs only while readDefaultTopic() returns false.
        if (!perfConfig.readDefaultTopic()){
            // subscribe to the "AlraRel_Info" topic
            FirebaseMessaging.getInstance().subscribeToTopic("AlraRel_Info").addOnCompleteListener(new callback.IntroTaskListener(8));
        }

        // Logged-in users go through the server check; everyone else is logged as unknown and
        // moved on after a delay.
        if (perfConfig.readLoginStatus()) { // Here we are checking if the user has been logged in or not
            checkConnection();
        } else {
            // logging data
            Bundle itemBundle = new Bundle();
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Unknown");
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Unknown");

            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, itemBundle);

            // The next step runs 1500 ms later, on the main thread's looper.
            new Handler().postDelayed(new callback.DelayedStep(7, IntroActivity.this), 1500);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result for request code 77733 is checked; a non-OK result is only logged.
        if (requestCode == 77733) {
            if (resultCode != RESULT_OK) {
                Log.d("GoogleAppUpdate", "Update flow failed! Result code: " + resultCode);
            }
        }
    }

    public void checkConnection() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Offline means no active network at all; any reported network goes on to the user
        // request.
        boolean isConnected = activeNetworkInfo != null;

        if (isConnected) {

            ApiService apiService =
                    ApiClient.getInstance(getApplicationContext()).getApiService();
            // The stored user id is sent to fetch the current user record.
            apiService.fetchUser(perfConfig.readUserId()).enqueue(new ServerReplyCallback(1,IntroActivity.this));

        } else {
            perfConfig.displayToast("No Internet Connection");
            errorText.setText("No Internet Connection");
            errorText.setVisibility(View.VISIBLE);

            // Repeated offline checks start only one deferred retry thread while the flag stays
            // set.
            if (!retryScheduled){
                retryScheduled = true;
                new Thread(new DeferredAction(10, 0, IntroActivity.this)).start();

            }

        }

    }

}

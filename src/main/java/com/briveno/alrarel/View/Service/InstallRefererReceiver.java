/*
 * Receives a broadcast, reads the "referrer" string from its extras and logs it, then narrows it
 * to codes that are neither the organic Play Store value nor the Chrome package name.
 */
package com.briveno.alrarel.View.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class InstallRefererReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent!=null){
            Bundle bundle=intent.getExtras();
            if(bundle!=null){
                String referCode = bundle.getString("referrer");
                // String.valueOf turns a missing referrer into the text "null", so the log call
                // never gets a null message.
                Log.d("ReferCode --> ",String.valueOf(referCode));

                // A missing referrer and the organic-install value both stop here, so only a real
                // referral reaches the inner check.
                if(referCode != null && !referCode.equals("utm_source=google-play&utm_medium=organic")){
                    // Refer Code
                    if(!referCode.equals("com.android.chrome")){
                        // Nothing is done with a non-Chrome refer code yet

                    }
                }
            }
        }
    }
}

/*
 * Checks that the application registers a notification channel with the id "Default" as it starts;
 * the Robolectric runner creates the application before the test, so the test only reads the
 * channel back through NotificationManager.
 */
package com.briveno.alrarel;

import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;
import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startRegistersTheDefaultChannel() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("Default"));
    }
}

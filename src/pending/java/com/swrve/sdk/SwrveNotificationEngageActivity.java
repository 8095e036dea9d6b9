/*
 * Provides an activity that passes its launching intent to a BankSelectAction and then closes
 * itself.
 */
package com.swrve.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Activity class to process notification engaged events
 */
public class SwrveNotificationEngageActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // An exception from any step, including super.onCreate, is only logged, and finish is then
        // skipped.
        try {
            super.onCreate(savedInstanceState);

            Intent intent = getIntent();
            Context context = getApplicationContext();
            BankSelectAction notificationEngage = new BankSelectAction(context);

            notificationEngage.processIntent(intent);
            // Reached only after processIntent returns without an exception.
            finish();
        } catch (Exception ex) {
            SdkLogger.error("SwrveNotificationEngageActivity engage.processIntent", ex);
        }
    }
}

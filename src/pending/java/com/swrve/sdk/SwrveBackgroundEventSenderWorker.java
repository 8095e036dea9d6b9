/*
 * Runs as a WorkManager job that passes its input data to an IncludedLayouts built from the shared
 * ErrorStateObserver instance for sending events. It reports success unless an exception is
 * thrown, in which case it logs the exception and reports failure.
 */
package com.swrve.sdk;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.dispatch.IncludedLayouts;

public class SwrveBackgroundEventSenderWorker extends Worker {

    public SwrveBackgroundEventSenderWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        // Success is set up front, and only the catch block replaces it.
        ListenableWorker.Result result = new ListenableWorker.Result.Success(Data.EMPTY);
        try {
            SdkLogger.info("SwrveSDK: SwrveBackgroundEventSenderWorker started.");
            // If the shared instance is not an AppComponent, this cast throws ClassCastException,
            // which the catch turns into a Failure result.
            AppComponent sdkShortcuts = (AppComponent) ErrorStateObserver.instance;
            new IncludedLayouts(sdkShortcuts, getApplicationContext()).sendEvents(getInputData());
        } catch (Exception e) {
            SdkLogger.error("SwrveSDK: SwrveBackgroundEventSenderWorker exception.", e);
            result = new ListenableWorker.Result.Failure();
        }
        return result;
    }
}

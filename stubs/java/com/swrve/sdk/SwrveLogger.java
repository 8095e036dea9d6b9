// Stand-in for the Swrve SDK's logger (com.swrve.sdk.SwrveLogger), which the package registry does
// not serve: writes the SDK's messages to the Android log under the tag "SwrveSDK".
package com.swrve.sdk;

import android.util.Log;

public final class SwrveLogger {
    private static final String TAG = "SwrveSDK";

    private SwrveLogger() {
    }

    public static void i(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}

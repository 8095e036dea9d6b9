// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which the package
// registry does not serve. It keeps the data-collection switch the application sets at start (stored
// in the "com.google.firebase.crashlytics" preferences, with a task that completes once collection
// is enabled), and the exceptions and user id it is handed; it sends nothing anywhere.
package com.google.firebase.crashlytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    public final Core core;

    private FirebaseCrashlytics(Context context) {
        this.core = new Core(context);
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        synchronized (core.recordedExceptions) {
            core.recordedExceptions.add(throwable);
        }
        Log.w("FirebaseCrashlytics", "recorded exception", throwable);
    }

    public void setUserId(String userId) {
        core.userId = userId;
    }

    public static final class Core {
        public final DataCollection dataCollection;
        public final List<Throwable> recordedExceptions = new ArrayList<>();
        public volatile String userId;

        Core(Context context) {
            this.dataCollection = new DataCollection(context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE));
        }
    }

    /** Whether crash reports may be collected: the stored setting, else enabled. */
    public static final class DataCollection {
        static final String ENABLED_KEY = "firebase_crashlytics_collection_enabled";

        public final SharedPreferences preferences;
        public final Object taskLock = new Object();
        /** Completes once collection is enabled. */
        public TaskCompletionSource<Void> enabledTask = new TaskCompletionSource<>();
        public boolean taskResolved;
        public boolean setInManifest;
        public Boolean enabledSetting;

        DataCollection(SharedPreferences preferences) {
            this.preferences = preferences;
            if (preferences.contains(ENABLED_KEY)) {
                enabledSetting = preferences.getBoolean(ENABLED_KEY, true);
            }
            if (isEnabled()) {
                enabledTask.setResult(null);
                taskResolved = true;
            }
        }

        public synchronized boolean isEnabled() {
            return enabledSetting == null || enabledSetting;
        }
    }
}

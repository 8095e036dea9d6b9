// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging),
// which the package registry does not serve. getToken() delivers this installation's push token: made
// once, kept in the app's "com.google.firebase.messaging" preferences, or the one handed in with
// setToken (as the messaging server would issue it).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final SharedPreferences store;

    private FirebaseMessaging(Context context) {
        this.store = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public Task<String> getToken() {
        synchronized (store) {
            String token = store.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                store.edit().putString("token", token).apply();
            }
            return Tasks.forResult(token);
        }
    }

    /** Hands in a token as the messaging server would issue it. */
    public void setToken(String token) {
        synchronized (store) {
            store.edit().putString("token", token).apply();
        }
    }
}

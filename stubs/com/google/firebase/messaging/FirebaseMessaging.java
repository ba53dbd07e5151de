// Stands in for Firebase Cloud Messaging as app/callbacks/PreferencesHolder.init asks it for the registration
// token: getInstance, its init executor f, and a(), the blocking token getter. The token is made once per install
// (a random UUID) and kept in the app's SharedPreferences, as the real one is kept with the Firebase installation.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.firebase.FirebaseApp;

import B.k_2;

public class FirebaseMessaging {
    // The real class's static token store; the code only reads it.
    public static k_2 k;
    private static FirebaseMessaging instance;

    public final Executor f = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Firebase-Messaging-Init");
        thread.setDaemon(true);
        return thread;
    });
    private final FirebaseApp app;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    public String a() {
        SharedPreferences store = app.getApplicationContext()
                .getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        synchronized (FirebaseMessaging.class) {
            String token = store.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                store.edit().putString("token", token).commit();
            }
            return token;
        }
    }
}

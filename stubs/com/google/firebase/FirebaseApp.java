// Stands in for firebase-common's FirebaseApp: the default app of the process and its components. The real one is
// set up with the app's Context by FirebaseInitProvider from the library's manifest, which is not merged here; this
// one uses the process's Application.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashMap;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            // Made on first call here; the real getInstance throws if the default app was never
            // initialized.
            instance = new FirebaseApp();
        }
        return instance;
    }

    public Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }

    // The app's Context, or the one component of the given class, made on first use by its no-argument constructor.
    public synchronized <T> T get(Class<T> type) {
        if (type == Context.class) {
            return type.cast(getApplicationContext());
        }
        try {
            Object component = components.get(type);
            if (component == null) {
                component = type.getDeclaredConstructor().newInstance();
                components.put(type, component);
            }
            return type.cast(component);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No component " + type.getName(), e);
        }
    }
}

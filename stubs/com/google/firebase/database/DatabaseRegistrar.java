// Stands in for Firebase Realtime Database's DatabaseRegistrar: its component factory, the app's DatabaseRegistry.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import database.DatabaseRegistry;
import inject.DependencyContainer;

public final class DatabaseRegistrar {
    private DatabaseRegistrar() {
    }

    public static Object a(DependencyContainer container) {
        return FirebaseApp.getInstance().get(DatabaseRegistry.class);
    }
}

// Stands in for firebase-installations' FirebaseInstallationsRegistrar: its component factory. There are no Firebase
// installations here (the messaging token is kept by com.google.firebase.messaging.FirebaseMessaging).
package com.google.firebase.installations;

import inject.DependencyContainer;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(DependencyContainer container) {
        return null;
    }
}

package com.google.firebase;

// Stands in for firebase-common's FirebaseCommonRegistrar: a is its safeValue, a version text fit for a user agent.
public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}

// Stands in for Firebase Auth's FirebaseAuth as the Realtime Database's token provider reaches into it
// (app/billing/BillingEventHandler.handle): its app (a), its id-token listeners (c) and its token refresh
// tracker (r). Nobody signs in to Firebase here.
package com.google.firebase.auth;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import core.AuthProvider;
import core.AuthStateTracker;
import settings.AuthSettings;

public class FirebaseAuth implements AuthProvider {
    public AuthSettings a;
    public final List c = new CopyOnWriteArrayList();
    public AuthStateTracker r;
}

package com.google.android.gms.internal.firebase_auth_api;

// Stands in for Firebase Auth's internal TOTP enrollment info.
public class zzahp {
}

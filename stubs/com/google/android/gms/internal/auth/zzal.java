// Stands in for Google Play services' WorkAccountApi implementation. No work account exists here; nothing is called
// on it.
package com.google.android.gms.internal.auth;

public class zzal {
}

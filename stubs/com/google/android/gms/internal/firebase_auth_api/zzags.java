package com.google.android.gms.internal.firebase_auth_api;

// Stands in for Firebase Auth's internal MFA enrollment record: enrollment time (zza), TOTP info (zzb),
// display name (zzc), enrollment id (zzd) and phone number (zze).
public abstract class zzags {
    public abstract long zza();

    public abstract zzahp zzb();

    public abstract String zzc();

    public abstract String zzd();

    public abstract String zze();
}

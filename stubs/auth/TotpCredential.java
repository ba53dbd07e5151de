// Stands in for Firebase Auth's TotpMultiFactorInfo.
package auth;

import com.google.android.gms.internal.firebase_auth_api.zzahp;

public class TotpCredential extends AuthCredential {
    public final zzahp totpInfo;

    public TotpCredential(String uid, String displayName, long enrollmentTimestamp, zzahp totpInfo) {
        super(uid, displayName, enrollmentTimestamp);
        this.totpInfo = totpInfo;
    }
}

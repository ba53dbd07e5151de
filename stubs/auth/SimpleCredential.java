package auth;

// Stands in for Firebase Auth's PhoneMultiFactorInfo.
public class SimpleCredential extends AuthCredential {
    public final String phoneNumber;

    public SimpleCredential(String uid, String displayName, long enrollmentTimestamp, String phoneNumber) {
        super(uid, displayName, enrollmentTimestamp);
        this.phoneNumber = phoneNumber;
    }
}

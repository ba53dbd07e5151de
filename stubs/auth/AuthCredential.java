package auth;

// Stands in for Firebase Auth's MultiFactorInfo: a second sign-in factor of a user.
public abstract class AuthCredential {
    public final String uid;
    public final String displayName;
    public final long enrollmentTimestamp;

    protected AuthCredential(String uid, String displayName, long enrollmentTimestamp) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
    }
}

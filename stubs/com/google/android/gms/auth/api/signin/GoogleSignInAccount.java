// Stands in for Google Sign-In's GoogleSignInAccount, with the field names the code uses: d = e-mail, e = display name,
// f = photo URL.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    public final String d;
    public final String e;
    public final Uri f;

    public GoogleSignInAccount(String email, String displayName, Uri photoUrl) {
        this.d = email;
        this.e = displayName;
        this.f = photoUrl;
    }
}

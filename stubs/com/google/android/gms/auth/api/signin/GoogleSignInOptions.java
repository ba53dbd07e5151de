// Stands in for Google Sign-In's GoogleSignInOptions, with the member names the code uses: n = DEFAULT_SIGN_IN; the scopes
// o = profile, p = email, q = openid, r = games lite, s = games; b = scopes, c = account, d = id token requested,
// e = server auth code requested, f = force code for refresh token, j = server client id, k = hosted domain,
// l = extensions, m = log session id; c(list) = the extensions by key.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class GoogleSignInOptions {
    public static final Scope o = new Scope("profile");
    public static final Scope p = new Scope("email");
    public static final Scope q = new Scope("openid");
    public static final Scope r = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope s = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions n = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList(q, o)), null,
            false, false, false, null, null, new HashMap(), null);

    public final ArrayList<Scope> b;
    public final Account c;
    public final boolean d;
    public final boolean e;
    public final boolean f;
    public final String j;
    public final String k;
    public final ArrayList l;
    public final String m;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, HashMap extensions, String logSessionId) {
        // The version argument is dropped here, though the real class keeps it.
        this.b = scopes;
        this.c = account;
        this.d = idTokenRequested;
        this.e = serverAuthCodeRequested;
        this.f = forceCodeForRefreshToken;
        this.j = serverClientId;
        this.k = hostedDomain;
        this.l = new ArrayList(extensions.values());
        this.m = logSessionId;
    }

    public static HashMap c(ArrayList extensions) {
        HashMap map = new HashMap();
        for (Object extension : extensions) {
            // Keys here are positions in the list; the real c keys each extension by its type.
            map.put(map.size(), extension);
        }
        return map;
    }
}

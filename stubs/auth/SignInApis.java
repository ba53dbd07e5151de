// Stands in for Google Sign-In's Auth.GOOGLE_SIGN_IN_API (the name BaseActivity uses).
package auth;

import com.google.android.gms.common.api.h;
import com.google.android.gms.common.api.i_2;

import G1.b_2;

public final class SignInApis {
    public static final i_2 GOOGLE_SIGN_IN = new i_2("Auth.GOOGLE_SIGN_IN_API", new b_2(0), new h());

    private SignInApis() {
    }
}

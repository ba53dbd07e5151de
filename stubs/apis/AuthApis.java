// Stands in for Google Sign-In's Auth.GOOGLE_SIGN_IN_API (the name WelcomeSlider uses).
package apis;

import auth.SignInApis;
import com.google.android.gms.common.api.i_2;

public final class AuthApis {
    public static final i_2 SIGN_IN = SignInApis.GOOGLE_SIGN_IN;

    private AuthApis() {
    }
}

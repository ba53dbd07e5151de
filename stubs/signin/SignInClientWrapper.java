// Stands in for Google Sign-In's GoogleSignInClient (the name BaseActivity creates it by); see B1.a_2.
package signin;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.i_2;

import errors.ExceptionMapper;

public class SignInClientWrapper extends B1.a_2 {
    public SignInClientWrapper(Activity activity, i_2 api, GoogleSignInOptions options, ExceptionMapper mapper) {
        super(activity, api, options, mapper);
    }
}

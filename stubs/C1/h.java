// Stands in for Google Sign-In's internal sign-in intent builder (under the code's name): a(context, options) is the
// Intent that starts a sign-in, and the field a its logger.
package C1;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class h {
    public static final Logger a = new Logger();

    private h() {
    }

    /**
     * The options are left out of this Intent, while the real one carries them.
     */
    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }

    public static final class Logger {
        public void a(String format, Object... args) {
            if (Log.isLoggable("GoogleSignInCommon", Log.DEBUG)) {
                Log.d("GoogleSignInCommon", String.format(format, args));
            }
        }
    }
}

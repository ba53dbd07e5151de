// Stands in for Google Sign-In's GoogleSignInClient (under the code's name). c() is the sign-in implementation in use:
// 4, the normal sign-in, whose account the user picks in the result Intent (see GoogleSignIn). signOut forgets
// the signed-in account.
package B1;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import errors.ExceptionMapper;
import storage.AccountStore;

public class a_2 {
    private final Context applicationContext;
    private final GoogleSignInOptions options;

    public a_2(Activity activity, i_2 api, GoogleSignInOptions options, ExceptionMapper mapper) {
        this.applicationContext = activity.getApplicationContext();
        this.options = options;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public Object getApiOptions() {
        return options;
    }

    public int c() {
        return 4;
    }

    /**
     * The returned task is already complete here; the real sign-out completes later.
     */
    public Task<Void> signOut() {
        AccountStore store = AccountStore.getInstance(applicationContext);
        synchronized (store) {
            store.account = null;
        }
        return Tasks.forResult(null);
    }
}

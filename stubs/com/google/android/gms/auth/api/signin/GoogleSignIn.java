// Stands in for Google Sign-In's GoogleSignIn. There is no Google account chooser here: the account the user picks
// comes back in the sign-in result Intent's extras (EXTRA_EMAIL, EXTRA_DISPLAY_NAME, EXTRA_PHOTO_URL), which a
// test puts there (pickedAccountForTest builds such an Intent). A signed-in account is remembered in AccountStore
// until a client's signOut clears it.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import storage.AccountStore;

public final class GoogleSignIn {
    public static final String EXTRA_EMAIL = "signin.email";
    public static final String EXTRA_DISPLAY_NAME = "signin.displayName";
    public static final String EXTRA_PHOTO_URL = "signin.photoUrl";
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    /** Test-only: the result Intent of a sign-in in which the user picked this account. */
    public static Intent pickedAccountForTest(String email, String displayName, String photoUrl) {
        return new Intent().putExtra(EXTRA_EMAIL, email).putExtra(EXTRA_DISPLAY_NAME, displayName)
                .putExtra(EXTRA_PHOTO_URL, photoUrl);
    }

    /** The account picked in a sign-in, from its result Intent; fails with SIGN_IN_CANCELLED when none was picked. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data != null ? data.getStringExtra(EXTRA_EMAIL) : null;
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        String photoUrl = data.getStringExtra(EXTRA_PHOTO_URL);
        GoogleSignInAccount account = new GoogleSignInAccount(email, data.getStringExtra(EXTRA_DISPLAY_NAME),
                photoUrl != null ? Uri.parse(photoUrl) : null);
        AccountStore store = AccountStore.getInstance(null);
        synchronized (store) {
            store.account = account;
        }
        return Tasks.forResult(account);
    }
}

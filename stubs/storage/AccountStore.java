// Stands in for Google Sign-In's internal account storage: the last signed-in account of the app, kept for the
// process (null when signed out). Read and written under the store's lock.
package storage;

import android.content.Context;

public final class AccountStore {
    private static final AccountStore instance = new AccountStore();
    public Object account;

    private AccountStore() {
    }

    /**
     * Ignores context, unlike Google's storage, which keeps the account in SharedPreferences.
     */
    public static AccountStore getInstance(Context context) {
        return instance;
    }
}

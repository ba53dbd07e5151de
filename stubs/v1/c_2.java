// Stands in for Google Play services' WorkAccount callback interface (under the code's name): an account was added, or
// the work-authenticator setting changed.
package v1;

import android.accounts.Account;
import android.os.IInterface;

public interface c_2 extends IInterface {
    void zzb(Account account);

    void zzc(boolean enabled);
}

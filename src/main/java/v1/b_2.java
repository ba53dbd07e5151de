/*
 * Binder stub dispatch. Code 1 reads an Account and passes it to zzb. Code 2 reads an int as a
 * boolean (non-zero is true) and passes it to zzc. Any other code returns false, marking it
 * unhandled.
 */
package v1;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.internal.auth.zzb;
import com.google.android.gms.internal.auth.zzc;

public abstract class b_2 extends zzb implements c_2 {
    public b_2(String str) {
        super(str);
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            boolean z = parcel.readInt() != 0;
            int i3 = zzc.zza;
            // Called after reading, before the handler runs.
            zzc.zzb(parcel);
            zzc(z);
        } else {
            Account account = zzc.zza(parcel, Account.CREATOR);
            zzc.zzb(parcel);
            zzb(account);
        }
        return true;
    }
}

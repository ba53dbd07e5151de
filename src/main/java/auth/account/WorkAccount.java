/*
 * Builds the static API descriptor named "WorkAccount.API" once, when the class loads, from a new
 * h and a G1.b_2 created with 5, and also constructs a zzal.
 */
package auth.account;

import com.google.android.gms.common.api.h;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.internal.auth.zzal;

public abstract class WorkAccount {
    public static final i_2 API;

    static {
        h key = new h();
        G1.b_2 builder = new G1.b_2(5);
        API = new i_2("WorkAccount.API", builder, key);
        new zzal();
    }
}

// Stands in for Play Core's AppUpdateManager: its context and its update service.
package appupdate;

import android.content.Context;

public class UpdateManager extends A2.d_2 {
    public final Context context;
    public final UpdateService service;

    public UpdateManager(Context context) {
        this.context = context;
        this.service = new UpdateService();
    }
}

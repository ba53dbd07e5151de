// Stands in for Firebase Auth's token refresher. There is no Firebase user, so there is no token to refresh.
package core;

import android.os.Handler;
import android.os.Looper;

public class TokenRefreshTimer {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable refreshRunnable = () -> {
    };

    public void scheduleRefresh() {
        handler.post(refreshRunnable);
    }
}

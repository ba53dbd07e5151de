// Stands in for Play Core's connection to the Play Store's update service, whose requests run on its handler.
// There is no Play Store here, so none is made (UpdateService.binder stays null).
package playcore;

import android.os.Handler;
import android.os.Looper;

public class ServiceBinder {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}

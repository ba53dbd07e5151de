// Stands in for WorkManager's Logger: d() is Logger.get(), a(tag, message) its debug, which is logged only where the
// tag's debug level is on.
package app.work;

import android.util.Log;

public class Logger {
    private static final Logger instance = new Logger();

    public static Logger d() {
        return instance;
    }

    /**
     * Log.isLoggable decides here; WorkManager's Logger uses its configured minimum level, INFO by
     * default.
     */
    public void a(String tag, String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }
}

// Stands in for Play Core's internal logger: messages go to the "PlayCore" log tag, prefixed by tag.
package playcore;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

public class PlayLogger {
    public final String tag;

    public PlayLogger(String name) {
        this.tag = "UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] " + name;
    }

    public static String format(String tag, String format, Object[] args) {
        if (args.length > 0) {
            try {
                format = String.format(Locale.US, format, args);
            } catch (IllegalFormatException e) {
                format = format + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return tag + " : " + format;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }
}

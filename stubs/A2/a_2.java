// Stands in for Play Core's AppUpdateInfo (under the code's name): a = update availability, d = the intent of the
// immediate update flow.
package A2;

import android.app.PendingIntent;

public class a_2 {
    public int a;
    public PendingIntent d;
}

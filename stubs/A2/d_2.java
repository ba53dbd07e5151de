// Stands in for Play Core's AppUpdateManager (under the code's name): a(...) is startUpdateFlowForResult, which starts
// the update flow of an update info that has one.
package A2;

import android.app.Activity;
import android.content.IntentSender;

public class d_2 {
    /**
     * The options are ignored here, whereas Play Core also checks that their update type is
     * allowed for the info.
     */
    public static boolean a(a_2 info, Activity activity, i_2 options, int requestCode) {
        if (info.d == null) {
            return false;
        }
        try {
            activity.startIntentSenderForResult(info.d.getIntentSender(), requestCode, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            return false;
        }
        return true;
    }
}

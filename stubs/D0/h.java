// Stands in for WorkManager's NetworkStateTracker (under the code's name): f = the connectivity manager whose active
// network state it tracks.
package D0;

import android.net.ConnectivityManager;

import trackers.StatusTracker;

public class h extends StatusTracker {
    public final ConnectivityManager f;

    public h(ConnectivityManager connectivityManager) {
        this.f = connectivityManager;
    }
}

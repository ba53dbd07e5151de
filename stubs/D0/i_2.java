// Stands in for WorkManager's NetworkStateTracker statics (under the code's name): a = the log tag, a(manager) = the
// state of the active network.
package D0;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.work.impl.constraints.NetworkState;

public final class i_2 {
    public static final String a = "WM-NetworkStateTracker";

    private i_2() {
    }

    public static NetworkState a(ConnectivityManager manager) {
        NetworkInfo info = manager.getActiveNetworkInfo();
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        boolean validated = capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        return new NetworkState(info != null && info.isConnected(), validated, manager.isActiveNetworkMetered(),
                info != null && !info.isRoaming());
    }
}

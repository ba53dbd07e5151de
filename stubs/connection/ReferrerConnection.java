// Stands in for the Install Referrer library's service connection. No install-referrer service exists here: if
// something answers the bind, it is not one, so the client stays disconnected and the listener is told
// SERVICE_UNAVAILABLE.
package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.installreferrer.api.InstallReferrerStateListener;

import referrer.ReferrerClient;

public class ReferrerConnection implements ServiceConnection {
    private final ReferrerClient client;
    private final InstallReferrerStateListener listener;

    public ReferrerConnection(ReferrerClient client, InstallReferrerStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.service = null;
        client.state = 0;
        listener.reportResult(1);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
        client.state = 0;
    }
}

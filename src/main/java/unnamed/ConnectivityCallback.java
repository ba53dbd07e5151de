/*
 * A single network callback whose reaction is picked by kind. With kind 0, availability and loss
 * report TRUE or FALSE to LogCallback.logConnectivity, and owner must be a NetworkMonitor. On a
 * loss with any other kind, and on a capability change with kind 1, it logs and calls b on the
 * D0.h owner with i_2.a of its f. Every other kind and event pair falls through to the base class.
 */
package unnamed;

import D0.i_2;

import app.network.NetworkMonitor;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks.LogCallback;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.work.Logger;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object owner;

    public ConnectivityCallback(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
    
    public void onAvailable(Network network) {
        switch (kind) {
        case 0:
            Intrinsics.checkNotNullParameter(network, "network");
            ((NetworkMonitor) owner).getClass();
            LogCallback.logConnectivity.invoke(Boolean.TRUE);
            break;
        
        default:
            // The base NetworkCallback methods do nothing.
            super.onAvailable(network);
        }
    }
    
    public final void onLost(Network network) {
        switch (kind) {
        case 0:
            Intrinsics.checkNotNullParameter(network, "network");
            ((NetworkMonitor) owner).getClass();
            LogCallback.logConnectivity.invoke(Boolean.FALSE);
            break;
        
        default:
            // Unlike the other two methods, this branch covers every kind other than 0, not only
            // 1.
            Intrinsics.checkNotNullParameter(network, "network");
            Logger.d().a(i_2.a, "Network connection lost");
            D0.h holder = (D0.h) owner;
            holder.b(i_2.a(holder.f));
        }
    }
    
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        switch (kind) {
        case 1:
            Intrinsics.checkNotNullParameter(network, "network");
            Intrinsics.checkNotNullParameter(capabilities, "capabilities");
            Logger.d().a(i_2.a, "Network capabilities changed: " + capabilities);
            D0.h holder = (D0.h) owner;
            // Same refresh as a lost network: holder.b receives i_2.a(holder.f).
            holder.b(i_2.a(holder.f));
            break;
        
        default:
            super.onCapabilitiesChanged(network, capabilities);
        }
    }
}

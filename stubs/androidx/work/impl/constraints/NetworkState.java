// Stands in for WorkManager's NetworkState: whether the active network is connected, validated, metered and not
// roaming.
package androidx.work.impl.constraints;

import java.util.Objects;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState state = (NetworkState) other;
        return isConnected == state.isConnected && isValidated == state.isValidated && isMetered == state.isMetered
                && isNotRoaming == state.isNotRoaming;
    }

    @Override
    public int hashCode() {
        return Objects.hash(isConnected, isValidated, isMetered, isNotRoaming);
    }
}

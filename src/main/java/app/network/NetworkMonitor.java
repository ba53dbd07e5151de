package app.network;

/**
 * What a network callback of kind 0 (unnamed.ConnectivityCallback) reports to: BaseActivity's
 * connectivity monitor, ads.BindingHolder built from a Context.
 */
public interface NetworkMonitor {
}

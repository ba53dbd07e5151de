package listeners;

// Stands in for firebase-components' com.google.firebase.inject.Provider (as app/billing/MultiTypeCallbacks gets it).
public interface ListenerCallback {
}

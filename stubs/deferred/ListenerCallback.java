package deferred;

// Stands in for firebase-components' com.google.firebase.inject.Provider (as app/billing/BillingEventHandler gets it).
public interface ListenerCallback {
    Object get();
}

package deferred;

// Stands in for firebase-components' Deferred.DeferredHandler (as app/billing/BillingEventHandler implements it).
public interface ListenerRegistrar {
    void handle(ListenerCallback provider);
}

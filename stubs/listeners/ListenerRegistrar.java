package listeners;

// Stands in for firebase-components' Deferred.DeferredHandler (as app/billing/MultiTypeCallbacks implements it).
public interface ListenerRegistrar {
    void onOutcome(ListenerCallback provider);
}

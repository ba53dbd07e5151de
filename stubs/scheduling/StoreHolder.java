// Stands in for the datatransport schedulers that hold the event store (as store or eventStore).
package scheduling;

import storage.EventStore;

public class StoreHolder {
    public EventStore store;
    public EventStore eventStore;
}

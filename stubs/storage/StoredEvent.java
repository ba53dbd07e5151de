// Stands in for datatransport's PersistedEvent: a stored event with its id and transport context.
package storage;

import events.EventData;
import events.EventRequest;

public class StoredEvent {
    public final long id;
    public final EventRequest context;
    public final EventData event;

    public StoredEvent(long id, EventRequest context, EventData event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}

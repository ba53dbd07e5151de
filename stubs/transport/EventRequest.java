// Stands in for datatransport's TransportContext as app/billing/MultiTypeCallbacks names it.
package transport;

import priorities.EventPriority;

public class EventRequest extends events.EventRequest {
    public EventRequest(String backendName, byte[] extras, EventPriority priority) {
        super(backendName, extras, priority);
    }
}

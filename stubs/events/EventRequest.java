// Stands in for datatransport's TransportContext: a backend, its extras and a priority.
package events;

import holders.DialogHolder;
import priorities.EventPriority;

public class EventRequest {
    public final String backendName;
    public final byte[] extras;
    public final EventPriority priority;

    public EventRequest(String backendName, byte[] extras, EventPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static DialogHolder builder() {
        return new DialogHolder();
    }
}

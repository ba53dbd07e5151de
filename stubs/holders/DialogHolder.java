// Stands in for datatransport's TransportContext.Builder.
package holders;

import events.EventRequest;
import priorities.EventPriority;

public class DialogHolder {
    private String backendName;
    public byte[] extras;
    public EventPriority priority = EventPriority.DEFAULT;

    public DialogHolder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    /**
     * build skips the real builder's missing-backendName check.
     */
    public EventRequest build() {
        return new EventRequest(backendName, extras, priority);
    }
}

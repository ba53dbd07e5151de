// Stands in for datatransport's EventInternal: here only its metadata.
package events;

import java.util.HashMap;
import java.util.Map;

import core.ComponentContainer;

public class EventData {
    public final Map<String, String> metadata;

    public EventData(Map<String, String> metadata) {
        this.metadata = new HashMap<>(metadata);
    }

    public ComponentContainer toBuilder() {
        return new ComponentContainer(metadata);
    }
}

// Stands in for two things app/billing/BillingEventHandler calls by this one name: firebase-components'
// ComponentContainer (get, whose components are those of FirebaseApp) and datatransport's EventInternal.Builder
// (addMetadata, build).
package core;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.FirebaseApp;

import events.EventData;

public class ComponentContainer {
    private final HashMap<String, String> metadata = new HashMap<>();

    public ComponentContainer() {
    }

    public ComponentContainer(Map<String, String> metadata) {
        this.metadata.putAll(metadata);
    }

    public Object get(Class<?> type) {
        return FirebaseApp.getInstance().get(type);
    }

    public ComponentContainer addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public EventData build() {
        return new EventData(metadata);
    }
}

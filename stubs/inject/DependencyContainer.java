package inject;

import java.util.Set;

import components.ComponentKey;

// Stands in for firebase-components' ComponentContainer as app/billing/MultiTypeCallbacks receives it.
public interface DependencyContainer {
    Set getSet(ComponentKey key);
}

// Stands in for firebase-components' ComponentContainer as app/billing/MultiTypeCallbacks receives it.
package inject;

import java.util.Set;

import components.ComponentKey;

public interface DependencyContainer {
    Set getSet(ComponentKey key);
}

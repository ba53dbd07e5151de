// Stands in for firebase-components' ComponentFactory (as app/billing/MultiTypeCallbacks implements it).
package components;

import inject.DependencyContainer;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}

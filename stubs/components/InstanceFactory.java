package components;

import inject.DependencyContainer;

// Stands in for firebase-components' ComponentFactory (as app/billing/MultiTypeCallbacks implements it).
public interface InstanceFactory {
    Object create(DependencyContainer container);
}

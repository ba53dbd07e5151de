package components;

import core.ComponentContainer;

// Stands in for firebase-components' ComponentFactory (as app/billing/BillingEventHandler implements it).
public interface ComponentFactory {
    Object create(ComponentContainer container);
}

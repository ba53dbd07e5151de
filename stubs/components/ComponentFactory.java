// Stands in for firebase-components' ComponentFactory (as app/billing/BillingEventHandler implements it).
package components;

import core.ComponentContainer;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}

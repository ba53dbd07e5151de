// Stands in for firebase-components' ComponentFactory (as app/executors/ExecutorComponents implements it).
package components;

import container.ComponentContainer;

public interface Component {
    Object create(ComponentContainer container);
}

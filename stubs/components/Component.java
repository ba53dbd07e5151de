package components;

import container.ComponentContainer;

// Stands in for firebase-components' ComponentFactory (as app/executors/ExecutorComponents implements it).
public interface Component {
    Object create(ComponentContainer container);
}

package container;

import components.Qualified;

// Stands in for firebase-components' ComponentContainer as app/executors/ExecutorComponents receives it.
public interface ComponentContainer {
    Object get(Qualified key);
}

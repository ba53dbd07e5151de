// Stands in for firebase-components' ComponentContainer as app/executors/ExecutorComponents receives it.
package container;

import components.Qualified;

public interface ComponentContainer {
    Object get(Qualified key);
}

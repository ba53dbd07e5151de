// Stands in for firebase-components' LazySet: providers of a set's values, until the values are made (values is
// null until then; app/dispatch/TaskRunner kind 5 adds to it).
package components;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LazyProviderSet {
    public Set values;
    public final Set providers = ConcurrentHashMap.newKeySet();
}

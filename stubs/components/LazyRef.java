// Stands in for firebase-components' Lazy: a value made by its provider on the first get.
package components;

import inject.ValueProvider;

public class LazyRef implements ValueProvider {
    private ValueProvider provider;
    private Object value;

    public LazyRef(ValueProvider provider) {
        this.provider = provider;
    }

    @Override
    public synchronized Object get() {
        if (provider != null) {
            value = provider.get();
            provider = null;
        }
        return value;
    }
}

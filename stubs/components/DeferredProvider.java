// Stands in for firebase-components' OptionalProvider: a provider that is set later, and the handler waiting for
// it (app/dispatch/TaskRunner kind 4 sets it).
package components;

import inject.ProviderHandler;
import inject.ValueProvider;

public class DeferredProvider {
    public static final ValueProvider EMPTY_PROVIDER = () -> null;
    public ProviderHandler handler;
    public ValueProvider provider = EMPTY_PROVIDER;
}

// Stands in for Play Core's app-update component (the factory singleton): provider gives the AppUpdateManager.
package components;

import modules.ContextModule;
import playcore.InstanceProvider;

public class ComponentHolder {
    public final InstanceProvider provider;

    public ComponentHolder(ContextModule module) {
        this.provider = new InstanceProvider(module);
    }
}

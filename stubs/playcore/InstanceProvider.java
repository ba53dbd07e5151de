// Stands in for Play Core's lazy provider of the AppUpdateManager: made on the first get, then kept.
package playcore;

import appupdate.UpdateManager;
import modules.ContextModule;

public class InstanceProvider {
    private final ContextModule module;
    private UpdateManager instance;

    public InstanceProvider(ContextModule module) {
        this.module = module;
    }

    public synchronized Object get() {
        if (instance == null) {
            instance = new UpdateManager(module.context);
        }
        return instance;
    }
}

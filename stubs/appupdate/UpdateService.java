// Stands in for Play Core's AppUpdateService. There is no Play Store here, so there is no service to bind: binder
// is null, and an update-info request fails with UpdateException(-9), API not available.
package appupdate;

import playcore.PlayLogger;
import playcore.ServiceBinder;

public class UpdateService {
    public static final PlayLogger LOGGER = new PlayLogger("AppUpdateService");
    public final ServiceBinder binder = null;
}

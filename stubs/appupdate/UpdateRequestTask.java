// Stands in for Play Core's update-info request runnables: the request itself, and the one the service binder
// posts, which runs it. With no Play Store service to ask, the request fails with API not available (-9).
package appupdate;

import com.google.android.gms.tasks.TaskCompletionSource;

import playcore.ServiceBinder;
import updateerrors.UpdateException;

public class UpdateRequestTask implements Runnable {
    private final TaskCompletionSource source;
    private final UpdateRequestTask request;

    public UpdateRequestTask(UpdateService service, TaskCompletionSource source, String packageName,
            TaskCompletionSource result) {
        this.source = source;
        this.request = null;
    }

    public UpdateRequestTask(ServiceBinder binder, TaskCompletionSource source, TaskCompletionSource result,
            UpdateRequestTask request) {
        this.source = source;
        this.request = request;
    }

    @Override
    public void run() {
        if (request != null) {
            request.run();
        } else {
            source.trySetException(new UpdateException(-9));
        }
    }
}

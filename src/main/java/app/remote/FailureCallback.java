package app.remote;

import app.function.ActionHandler;
import app.lang.KotlinChecks;
import app.net.ApiException;
import app.net.ResultListener;

/**
 * Result listener that forwards every error to one failure handler.
 */
public final class FailureCallback implements ResultListener {

    public final ActionHandler onFailure;

    public FailureCallback(ActionHandler onFailure) {
        this.onFailure = onFailure;
    }

    @Override
    public void onResult(ApiException error) {
        ActionHandler onFailure = this.onFailure;
        // Both the handler and the error must be non-null, or the check throws before the handler
        // runs.
        KotlinChecks.checkNotNullParameter(onFailure, "$onFail");
        KotlinChecks.checkNotNull(error);
        onFailure.invoke(error);
    }

}

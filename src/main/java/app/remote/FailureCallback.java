/*
 * Adapts a Function1 to Volley's Response.ErrorListener: each error response is null-checked and
 * then passed to onFailure.
 */
package app.remote;

import kotlin.jvm.functions.Function1;
import app.lang.KotlinChecks;
import com.android.volley.VolleyError;
import com.android.volley.Response;

public final class FailureCallback implements Response.ErrorListener {

    public final Function1 onFailure;

    public FailureCallback(Function1 onFailure) {
        this.onFailure = onFailure;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Function1 onFailure = this.onFailure;
        // Both checks run before the call, so a null listener or a null error throws instead of
        // reaching onFailure.
        KotlinChecks.checkNotNullParameter(onFailure, "$onFail");
        KotlinChecks.checkNotNull(error);
        onFailure.invoke(error);
    }

}

/*
 * Dispatches one callback argument by the kind fixed at construction. Kinds 0 and 2 expect a
 * JSONObject response, which they log and hand to target. Kind 1 expects a VolleyError, which it
 * passes on and then logs. Every other kind treats target as a TaskHolder and completes its future
 * from a Throwable, where null means success. Each branch casts target, so the object passed in
 * must match the kind. Every exception, JSON ones included, leaves invoke unchanged, and a normal
 * return is always Unit.INSTANCE.
 */
package app.remote;

import android.util.Log;

import app.callbacks.HexagonCallback;
import app.concurrent.ResultFuture;
import kotlin.Unit;
import app.functions.ActionHandler;
import app.game.GameCallbacks;
import kotlin.jvm.functions.Function1;
import app.lang.KotlinChecks;
import app.lang.VoidCallback;
import com.android.volley.VolleyError;
import app.work.TaskHolder;

import java.util.concurrent.CancellationException;

import org.json.JSONObject;

public final class ChainedCallback extends VoidCallback implements ActionHandler {

    public final int kind;
    /**
     * Cast by kind: Function1 for 0, HexagonCallback for 1, GameCallbacks for 2 and TaskHolder for
     * any other kind; a mismatch throws ClassCastException only when invoke runs.
     */
    public final Object target;

    public ChainedCallback(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            String message;
            switch (this.kind) {
                case 0: {
                    JSONObject response = (JSONObject) value;
                    KotlinChecks.checkNotNullParameter(response, "it");
                    // getString throws JSONException when "message" is missing, so in that case
                    // target is never called.
                    Log.d("HexagonGame", response.getString("message"));
                    ((Function1) this.target).invoke(response);
                    break;
                }

                case 1: {
                    Throwable error = (VolleyError) value;
                    KotlinChecks.checkNotNullParameter(error, "it");
                    ((HexagonCallback) this.target).invoke(error);
                    // The callback runs before logging; a null localized message is replaced by
                    // fixed text so Log.e always gets a string.
                    message = error.getLocalizedMessage();

                    if (message == null) {
                        message = "Register Unknown Error";
                    }

                    Log.e("HexagonGame", message);
                    break;
                }

                case 2: {
                    JSONObject response = (JSONObject) value;
                    KotlinChecks.checkNotNullParameter(response, "it");
                    ((GameCallbacks) this.target).invoke(response);
                    // Target runs first, so a reply without "status" throws only after target has
                    // seen it; toString(3) pretty-prints with a three-space indent.
                    Log.d("HexagonGame", response.getString("status"));
                    Log.i("HexagonGame", response.toString(3));
                    break;
                }

                default: {
                    // Completes the held future from the outcome of the finished work.
                    Throwable error = (Throwable) value;
                    TaskHolder holder = (TaskHolder) this.target;
                    // A null error means the work succeeded, and the future must already be
                    // complete; otherwise IllegalArgumentException is thrown.
                    if (error == null) {
                        if (!holder.future.isDone()) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                    } else if (error instanceof CancellationException) {
                        holder.future.cancel(true);
                    } else {
                        ResultFuture future = holder.future;

                        // One level of wrapping is removed: an error whose cause is an IOException
                        // sets the IOException, and an error with no cause is set as is.
                        Throwable cause = error.getCause();
                        future.setException(cause != null ? cause : error);
                    }
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the same throwable object is thrown without a checked-exception
        // declaration; the return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}

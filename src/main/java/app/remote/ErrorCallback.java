/*
 * Routes one callback value to next, chosen by kind. Kind 2 expects a JSONObject response: it is
 * forwarded and then its status and full text are logged. Every other kind expects a VolleyError.
 * Kinds 0, 4, 5, 6 and the default forward the error and then log its localized message, with
 * fixed fallback text when that is null. Kinds 3, 7 and 8 log through Logger before forwarding,
 * and kind 1 only forwards. Exceptions from next or from JSON access propagate unchanged.
 */
package app.remote;

import android.util.Log;

import kotlin.Unit;
import app.functions.ActionHandler;
import app.lang.KotlinChecks;
import app.lang.VoidCallback;
import kotlin.jvm.functions.Function1;
import app.logging.Logger;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class ErrorCallback extends VoidCallback implements ActionHandler {

    /**
     * Fixed per instance; negative values and values above 8 all take the default branch.
     */
    public final int kind;
    /**
     * Receives the error or the response before any logging done by the same branch, so a throw
     * from next skips that branch's log line.
     */
    public final Function1 next;

    public ErrorCallback(int kind, Function1 next) {
        super(1);
        this.kind = kind;
        this.next = next;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            String message;

            switch (this.kind) {
                case 0: {
                    Throwable error = (VolleyError) value;
                    KotlinChecks.checkNotNullParameter(error, "it");
                    this.next.invoke(error);
                    message = error.getLocalizedMessage();

                    // A null localized message falls back to a fixed text; the default branch uses
                    // the same fallback.
                    Log.e("HexagonGame", message == null ? "Update Score Unknown Error" : message);
                    break;
                }

                case 1: {
                    VolleyError error = (VolleyError) value;
                    KotlinChecks.checkNotNullParameter(error, "it");
                    this.next.invoke(error);
                    break;
                }

                case 2: {
                    JSONObject response = (JSONObject) value;
                    KotlinChecks.checkNotNullParameter(response, "it");
                    this.next.invoke(response);
                    // The response is forwarded before "status" is read, so a reply without that
                    // key throws JSONException after next has already run.
                    Log.d("HexagonGame", response.getString("status"));
                    Log.i("HexagonGame", response.toString(3));
                    break;
                }

                case 3: {
                    Throwable error = (VolleyError) value;
                    KotlinChecks.checkNotNullParameter(error, "it");
                    // Logs first and forwards second, the reverse of kinds 0, 4, 5 and 6;
                    // getMessage rather than getLocalizedMessage is passed, and it may be null.
                    Logger.log("Fail to get last week winner!\n", error.getMessage(), "HexagonGame");
                    this.next.invoke(error);
                    break;
                }

                case 4: {
                    Throwable error = (VolleyError) value;
                    KotlinChecks.checkNotNullParameter(error, "it");
                    this.next.invoke(error);
                    message = error.getLocalizedMessage();

                    Log.e("HexagonGame", message == null ? "Error to access RestAPI get Problem!" : message);
                    break;
                }

                case 5: {
                    Throwable error = (VolleyError) value;
                    KotlinChecks.checkNotNullParameter(error, "it");
                    this.next.invoke(error);
                    message = error.getLocalizedMessage();

                    if (message == null) {
                        message = "Fail to access!";
                    }

                    Log.e("HexagonGame", message);
                    break;
                }

                case 6: {
                    Throwable error = (VolleyError) value;
                    KotlinChecks.checkNotNullParameter(error, "it");
                    this.next.invoke(error);
                    message = error.getLocalizedMessage();

                    if (message == null) {
                        message = "Error to access!";
                    }

                    Log.e("HexagonGame", message);
                    break;
                }

                case 7: {
                    Throwable error = (VolleyError) value;
                    KotlinChecks.checkNotNullParameter(error, "it");
                    Logger.log("Fail to get Solution!\n", error.getMessage(), "HexagonGame");
                    this.next.invoke(error);
                    break;
                }

                case 8: {
                    Throwable error = (VolleyError) value;
                    KotlinChecks.checkNotNullParameter(error, "it");
                    Logger.log("Fail to store problem!\n", error.getMessage(), "HexagonGame");
                    this.next.invoke(error);
                    break;
                }

                // Behaves exactly like kind 0, fallback text included.
                default: {
                    Throwable error = (VolleyError) value;
                    KotlinChecks.checkNotNullParameter(error, "it");
                    this.next.invoke(error);
                    message = error.getLocalizedMessage();

                    Log.e("HexagonGame", message == null ? "Update Score Unknown Error" : message);
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown as the same object.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

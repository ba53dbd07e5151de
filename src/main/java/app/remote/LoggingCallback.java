/*
 * Supplies twenty shared callbacks, one for each kind from 0 to 19, all built in the static block.
 * Each one checks the type and non-null state of its single argument and, for some kinds, logs it.
 * Kinds 0, 2, 3, 6 to 11, 14 and 19 only check the argument and then drop it. Kinds 4, 12, 15 and
 * 17 log an error, and kinds 5, 13, 16 and 18 log a JSON response. Instances built directly with
 * kind 20 also pass the response to LogCallback.logJson. Any other kind hands a VolleyError to
 * StoreResultLambda.ERROR_CALLBACK. Exceptions, JSON ones included, are rethrown unchanged, and a
 * normal return is Unit.INSTANCE.
 */
package app.remote;

import android.util.Log;

import app.callbacks.LogCallback;
import kotlin.Unit;
import app.functions.ActionHandler;
import app.game.StoreResultLambda;
import app.lang.KotlinChecks;
import app.lang.VoidCallback;
import app.logging.Logger;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class LoggingCallback extends VoidCallback implements ActionHandler {

    /**
     * ignoreCallbackN holds the instance of kind N. Each is created once when the class
     * initialises, and because kind is its only field and is final, the same object can be reused
     * for any number of calls.
     */
    public static final LoggingCallback ignoreCallback0;
    public static final LoggingCallback ignoreCallback1;
    public static final LoggingCallback ignoreCallback2;
    public static final LoggingCallback ignoreCallback3;
    public static final LoggingCallback ignoreCallback4;
    public static final LoggingCallback ignoreCallback5;
    public static final LoggingCallback ignoreCallback6;
    public static final LoggingCallback ignoreCallback7;
    public static final LoggingCallback ignoreCallback8;
    public static final LoggingCallback ignoreCallback9;
    public static final LoggingCallback ignoreCallback10;
    public static final LoggingCallback ignoreCallback11;
    public static final LoggingCallback ignoreCallback12;
    public static final LoggingCallback ignoreCallback13;
    public static final LoggingCallback ignoreCallback14;
    public static final LoggingCallback ignoreCallback15;
    public static final LoggingCallback ignoreCallback16;
    public static final LoggingCallback ignoreCallback17;
    public static final LoggingCallback ignoreCallback18;
    public static final LoggingCallback ignoreCallback19;

    /**
     * Fixed at construction; selects the branch of invoke.
     */
    public final int kind;

    /**
     * Arity goes to VoidCallback, and every shared instance uses 1 to match the single argument of
     * invoke.
     */
    public LoggingCallback(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument type depends on kind: error kinds cast to VolleyError, response kinds to
        // JSONObject, and kind 1 to Number; a wrong type throws ClassCastException.
        try {
            String message;
            switch (this.kind) {
                case 0:
                    // A wrong type throws ClassCastException and a null fails the check; otherwise
                    // nothing is done with the error.
                    KotlinChecks.checkNotNullParameter((VolleyError) value, "it");
                    break;

                case 1:
                    ((Number) value).intValue();
                    break;

                case 2:
                    KotlinChecks.checkNotNullParameter((VolleyError) value, "it");
                    break;

                case 3:
                    KotlinChecks.checkNotNullParameter((JSONObject) value, "it");
                    break;

                case 4: {
                    Throwable error = (VolleyError) value;
                    KotlinChecks.checkNotNullParameter(error, "it");
                    message = error.getLocalizedMessage();
                    // A null localized message is logged as fixed text instead.
                    Log.e("HexagonGame", message == null ? "Finishing time weekly unknown error" : message);
                    break;
                }

                case 5: {
                    JSONObject response = (JSONObject) value;
                    KotlinChecks.checkNotNullParameter(response, "it");
                    // The "message" lookup comes first, so a reply without it throws JSONException
                    // and the three-space-indented dump is never logged.
                    Log.d("HexagonGame", response.getString("message"));
                    Log.i("HexagonGame", response.toString(3));
                    break;
                }

                // Kinds 6 to 11 share one branch and behave like kind 0.
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    KotlinChecks.checkNotNullParameter((VolleyError) value, "it");
                    break;

                case 12: {
                    Throwable error = (VolleyError) value;
                    KotlinChecks.checkNotNullParameter(error, "it");
                    // No fallback text is substituted here, unlike kinds 4 and 15, so a null
                    // localized message is passed to Logger as it is.
                    Logger.log("Error: ", error.getLocalizedMessage(), "HexagonGame");
                    break;
                }

                case 13: {
                    JSONObject response = (JSONObject) value;
                    KotlinChecks.checkNotNullParameter(response, "it");
                    // opt returns null for a missing key instead of throwing, so a reply without
                    // "message" logs "Message: null".
                    message = "Message: " + response.opt("message");

                    Log.d("HexagonGame", message);
                    break;
                }

                case 14:
                    KotlinChecks.checkNotNullParameter((VolleyError) value, "it");
                    break;

                case 15: {
                    Throwable error = (VolleyError) value;
                    KotlinChecks.checkNotNullParameter(error, "it");
                    message = error.getLocalizedMessage();
                    Log.e("HexagonGame", message == null ? "Starting time weekly error!" : message);
                    break;
                }

                case 16: {
                    JSONObject response = (JSONObject) value;
                    KotlinChecks.checkNotNullParameter(response, "it");
                    Log.d("HexagonGame", response.getString("message"));
                    break;
                }

                case 17: {
                    Throwable error = (VolleyError) value;
                    KotlinChecks.checkNotNullParameter(error, "it");
                    // getMessage, which may be null, goes to Logger together with the fixed
                    // prefix.
                    Logger.log("Fail to store problem!\n", error.getMessage(), "HexagonGame");
                    break;
                }

                case 18: {
                    JSONObject response = (JSONObject) value;
                    KotlinChecks.checkNotNullParameter(response, "it");
                    // toString(5) indents nested JSON by five spaces, so the stored problem is
                    // logged on several lines.
                    message = "Problem stored:\n" + response.toString(5);

                    Log.d("HexagonGame", message);
                    break;
                }

                case 19:
                    KotlinChecks.checkNotNullParameter((VolleyError) value, "it");
                    break;

                case 20: {
                    JSONObject response = (JSONObject) value;
                    KotlinChecks.checkNotNullParameter(response, "it");
                    Log.d("HexagonGame", response.getString("message"));

                    // The response is logged first and then handed on, so a missing "message"
                    // stops it from reaching logJson.
                    LogCallback.logJson.invoke(response);

                    break;
                }

                default: {
                    // Used for negative kinds and kinds of 21 or more; none of the shared
                    // instances reaches this branch.
                    VolleyError error = (VolleyError) value;
                    KotlinChecks.checkNotNullParameter(error, "it");
                    StoreResultLambda.ERROR_CALLBACK.invoke(error);
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Instances are built in ascending kind order, and each field receives its own object.
        LoggingCallback loggingCallback = new LoggingCallback(1, 0);
        ignoreCallback0 =loggingCallback;
        loggingCallback = new LoggingCallback(1, 1);
        ignoreCallback1=loggingCallback;
        loggingCallback = new LoggingCallback(1, 2);
        ignoreCallback2=loggingCallback;
        loggingCallback = new LoggingCallback(1, 3);
        ignoreCallback3=loggingCallback;
        loggingCallback = new LoggingCallback(1, 4);
        ignoreCallback4=loggingCallback;
        loggingCallback = new LoggingCallback(1, 5);
        ignoreCallback5=loggingCallback;
        loggingCallback = new LoggingCallback(1, 6);
        ignoreCallback6=loggingCallback;
        loggingCallback = new LoggingCallback(1, 7);
        ignoreCallback7=loggingCallback;
        loggingCallback = new LoggingCallback(1, 8);
        ignoreCallback8=loggingCallback;
        loggingCallback = new LoggingCallback(1, 9);
        ignoreCallback9=loggingCallback;
        loggingCallback = new LoggingCallback(1, 10);
        ignoreCallback10=loggingCallback;
        loggingCallback = new LoggingCallback(1, 11);
        ignoreCallback11=loggingCallback;
        loggingCallback = new LoggingCallback(1, 12);
        ignoreCallback12=loggingCallback;
        loggingCallback = new LoggingCallback(1, 13);
        ignoreCallback13=loggingCallback;
        loggingCallback = new LoggingCallback(1, 14);
        ignoreCallback14=loggingCallback;
        loggingCallback = new LoggingCallback(1, 15);
        ignoreCallback15=loggingCallback;
        loggingCallback = new LoggingCallback(1, 16);
        ignoreCallback16=loggingCallback;
        loggingCallback = new LoggingCallback(1, 17);
        ignoreCallback17=loggingCallback;
        loggingCallback = new LoggingCallback(1, 18);
        ignoreCallback18=loggingCallback;
        loggingCallback = new LoggingCallback(1, 19);
        ignoreCallback19=loggingCallback;
    }
}

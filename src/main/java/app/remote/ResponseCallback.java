/*
 * Interprets a server JSON reply by its integer "status" field and calls one of two continuations.
 * Kind 0 handles a coin reply. Status 1 passes the "coin" value to onSuccess and status -1 passes
 * it to onFailure, and in both cases the value is then saved in shared preferences under "coin".
 * Any other status is only logged. Every other kind treats status 1 as success and forwards the
 * nested "problem" object; any other status calls onFailure with a new VolleyError. A missing key
 * throws JSONException, which is rethrown unchanged.
 */
package app.remote;

import android.content.SharedPreferences;
import android.util.Log;

import app.callbacks.PreferencesHolder;
import kotlin.Unit;
import app.functions.ActionHandler;
import app.lang.KotlinChecks;
import app.lang.VoidCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class ResponseCallback extends VoidCallback implements ActionHandler {

    public final int kind;

    /**
     * The constructor casts the argument to Lambda, so another Function1 implementation throws
     * ClassCastException; invoke casts it back to Function1.
     */
    public final Lambda onSuccess;
    /**
     * Receives an Integer coin for kind 0 and a VolleyError for every other kind.
     */
    public final Function1 onFailure;

    public ResponseCallback(Function1 onSuccess, Function1 onFailure, int kind) {
        super(1);
        this.kind = kind;
        // Both branches store the same values; kind only matters in invoke.
        switch (kind) {
            case 1:
                this.onSuccess = (Lambda) onSuccess;
                this.onFailure = onFailure;
                break;

            default:
                this.onSuccess = (Lambda) onSuccess;
                this.onFailure = onFailure;
                break;
        }

    }

    @Override
    public final Object invoke(Object value) {
        try {
            JSONObject response;
            switch (this.kind) {
                case 0:
                    response = (JSONObject) value;
                    KotlinChecks.checkNotNullParameter(response, "it");
                    // The message is logged before "status" is read, so a reply without "message"
                    // throws before any callback runs.
                    Log.d("HexagonGame", response.getString("message"));

                    int status = response.getInt("status");
                    switch (status) {
                        case -1: {
                            int coin = response.getInt("coin");
                            Integer coinValue = Integer.valueOf(coin);
                            // The callback runs before the coin is saved, so a throw from it
                            // leaves the stored coin unchanged.
                            this.onFailure.invoke(coinValue);

                            // A null preferences object skips saving without error; apply writes
                            // asynchronously, so the new value may not yet be on disk when invoke
                            // returns.
                            SharedPreferences preferences = PreferencesHolder.preferences;

                            if (preferences != null) {
                                SharedPreferences.Editor editor = preferences.edit();
                                if (editor != null) {
                                    SharedPreferences.Editor it = editor.putInt("coin", coin);
                                    if (it != null) {
                                        it.apply();
                                    }
                                }
                            }
                            break;
                        }

                        case 1: {
                            // For example, {"status":1,"coin":120} calls onSuccess with 120 and
                            // then stores coin = 120.
                            int coin = response.getInt("coin");
                            Integer coinValue = Integer.valueOf(coin);
                            ((Function1) this.onSuccess).invoke(coinValue);

                            SharedPreferences preferences = PreferencesHolder.preferences;

                            if (preferences != null) {
                                SharedPreferences.Editor editor = preferences.edit();
                                if (editor != null) {
                                    SharedPreferences.Editor it = editor.putInt("coin", coin);
                                    if (it != null) {
                                        it.apply();
                                    }
                                }
                            }
                            break;
                        }
                    }
                    // A status other than 1 or -1, such as 0, falls through here, so no callback
                    // runs and nothing is saved.
                    break;

                default:
                    response = (JSONObject) value;
                    KotlinChecks.checkNotNullParameter(response, "it");
                    Log.d("HexagonGame", response.getString("message"));

                    // Any status other than 1 becomes a new VolleyError with no message; the
                    // server text is only logged.
                    if (response.getInt("status") != 1) {
                        VolleyError error = new VolleyError();
                        this.onFailure.invoke(error);
                    } else {
                        // getJSONObject throws JSONException when "problem" is missing or is not
                        // an object, so onSuccess is not called in that case.
                        JSONObject problem = response.getJSONObject("problem");
                        KotlinChecks.checkNotNullExpressionValue(problem, "getJSONObject(...)");
                        ((Function1) this.onSuccess).invoke(problem);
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
}

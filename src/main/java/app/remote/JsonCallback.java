/*
 * Forwards one callback value to next, chosen by kind. Kind 0 passes a JSONObject straight
 * through. Kind 1 passes a VolleyError on and then logs its message with fallback text. Kind 2 and
 * every other kind log the response's "message" field before forwarding it. Exceptions, JSON ones
 * included, are rethrown unchanged.
 */
package app.remote;

import android.util.Log;

import kotlin.Unit;
import app.functions.ActionHandler;
import app.lang.KotlinChecks;
import app.lang.VoidCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class JsonCallback extends VoidCallback implements ActionHandler {

    public final int kind;
    /**
     * The constructor casts the argument to Lambda, so any other Function1 implementation throws
     * ClassCastException at construction; invoke casts it back to Function1.
     */
    public final Lambda next;

    public JsonCallback(int kind, Function1 next) {
        super(1);
        this.kind = kind;

        // Every branch stores next in the same way; kind only changes behaviour in invoke.
        switch (kind) {
            case 0:
            case 1:
                this.next = (Lambda) next;
                break;

            case 3:
                this.next = (Lambda) next;
                break;

            case 2:
            default:
                this.next = (Lambda) next;
        }
    }

    @Override
    public final Object invoke(Object value) {
        try {
            String message;

            switch (this.kind) {
                case 0: {
                    JSONObject response = (JSONObject) value;
                    KotlinChecks.checkNotNullParameter(response, "it");
                    ((Function1) this.next).invoke(response);
                    break;
                }

                case 1: {
                    Throwable error = (VolleyError) value;
                    KotlinChecks.checkNotNullParameter(error, "it");
                    ((Function1) this.next).invoke(error);
                    // Next runs before the message is read, and a null message becomes fixed text
                    // so Log.e gets a string.
                    message = error.getLocalizedMessage();

                    if (message == null) {
                        message = "Error to access!";
                    }

                    Log.e("HexagonGame", message);
                    break;
                }

                case 2: {
                    JSONObject response = (JSONObject) value;
                    KotlinChecks.checkNotNullParameter(response, "it");
                    // A reply without "message" throws JSONException here, so next is never called
                    // for it.
                    Log.d("HexagonGame", response.getString("message"));

                    ((Function1) this.next).invoke(response);
                    break;
                }

                // Same steps as kind 2, used for kind 3, any larger kind and negative kinds.
                default: {
                    JSONObject response = (JSONObject) value;
                    KotlinChecks.checkNotNullParameter(response, "it");
                    Log.d("HexagonGame", response.getString("message"));
                    ((Function1) this.next).invoke(response);
                    break;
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

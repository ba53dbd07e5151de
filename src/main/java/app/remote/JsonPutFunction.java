/*
 * Kotlin two-argument lambda that puts each (key, value) pair it receives into the captured
 * JSONObject and returns Unit. It rejects null arguments and rethrows JSONException unchecked, so
 * it can be passed where a plain Function2 is expected.
 */
package app.remote;

import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class JsonPutFunction extends kotlin.jvm.internal.Lambda implements Function2 {
    public final JSONObject json;

    public JsonPutFunction(JSONObject json) {
        super(2);
        this.json = json;
    }

    @Override
    public final Object invoke(Object k, Object u) {
        try {
            String key = (String) k;
            Intrinsics.checkNotNullParameter(key, "k");
            Intrinsics.checkNotNullParameter(u, "u");
            // Putting an existing key replaces its earlier value.
            this.json.put(key, u);
            return kotlin.Unit.INSTANCE;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

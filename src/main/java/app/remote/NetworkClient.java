/*
 * Static helpers that build JSON request bodies from their arguments, stored preferences or device
 * details, then post them to fixed game-server endpoints. postJson wraps the error and success
 * functions in FailureCallback objects and queues an ApiJsonRequest on the lazily built queue held
 * in ResultCallback.lock.getInstance(context).config. newRequestQueue builds such a queue and can
 * redirect known hosts to a local server. A JSONException raised while building a body is rethrown
 * unchecked by sneakyThrow.
 */
package app.remote;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import app.callbacks.PreferencesHolder;

import app.game2.Developers;
import app.game2.RetryScheduler;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkClient {
    /**
     * Decoded once at class load, then sent in every request's Authorization header.
     */
    public static final String apiKey = Developers.decodeBase64("TmQnhDM9UMxxFSunU9xuBCEeJkPvLSzfGtm2HeVhYAg=");
    public static final String baseUrl = "https://game-server.example/";
    
    /**
     * Builds the app's request queue. With the system property hexagon.server set (a base URL such
     * as http://127.0.0.1:8080/), requests to the three game-server hosts go to that base instead;
     * the property is read for each request, so the queue follows a server started later.
     */
    public static RequestQueue newRequestQueue(Context context) {
        // With the property unset, the standard Volley queue is returned and no URL rewriting
        // happens.
        if (System.getProperty("hexagon.server") == null)
            return Volley.newRequestQueue(context);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
            new BasicNetwork(new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String url) {
                String server = System.getProperty("hexagon.server");
                for (String host : new String[]{"https://game-server.example/", "https://puzzle-server.example/", "https://games.example/"}) {
                    if (server != null && url.startsWith(host))
                        return server + url.substring(host.length());
                }
                return url;
            }
        })));
        // A queue built by hand must be started before it dispatches anything.
        queue.start();
        return queue;
    }

    public static void postJson(Context context, String urlVal, JSONObject jsonObject, Function1 function, Function1 onSuccessFunction) {
        // A null jsonObject gives a null body, so the POST carries no body.
        String body = jsonObject == null ? null : jsonObject.toString();
        // onSuccessFunction goes to the delivery listener; function becomes the error listener.
        FailureCallback listener = new FailureCallback(onSuccessFunction);
        FailureCallback errorListener = new FailureCallback(function);
        ApiJsonRequest request = new ApiJsonRequest(urlVal, body, listener, errorListener);
        ((RequestQueue) ((kotlin.Lazy) ResultCallback.lock.getInstance(context).config).getValue()).add(request);
    }

    /**
     * Posts size, min and max. onFail is used twice: wrapped in ErrorCallback kind 4 and again
     * inside the ResponseCallback, which also holds onSuccess.
     */
    public static void requestProblem(Context context, int size, int min, int max, Function1 onFail, Function1 onSuccess) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(onFail, "onFail");
            Log.d("HexagonGame", "Request problem size " + size + ", min: " + min + ", max: " + max);
            postJson(context, "https://game-server.example/api/get.problem.php", 
                new JSONObject().put("size", size).put("min", min).put("max", max),
                new ErrorCallback(4, onFail),
                new ResponseCallback(onSuccess, onFail, 1)
            );
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Same request, but with the shared LoggingCallback.ignoreCallback7 passed as onFail.
     */
    public static void requestProblem$default(Context context, int size, int min, int max, Function1 onSuccess) {
        requestProblem(context, size, min, max, LoggingCallback.ignoreCallback7, onSuccess);
    }

    public static void updateScoreLevel(Context context, Function1 onSuccess) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            
            // init runs before getUserEmail and prefs are read. Score and level fall back to 0
            // when prefs is still null.
            PreferencesHolder.init(context);
            
            postJson(context, "https://game-server.example/api/update.score.level.php", 
                new JSONObject()
                    .put("email", PreferencesHolder.getUserEmail())
                    .put("score", PreferencesHolder.prefs == null ? 0 : PreferencesHolder.prefs.getInt("userScore", 0))
                    .put("level", PreferencesHolder.prefs == null ? 0 : PreferencesHolder.prefs.getInt("currentLevel", 0)), 
                new ErrorCallback(9, LoggingCallback.ignoreCallback19),
                new JsonCallback(3, onSuccess));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public static void requestWeeklySolution(Context context, int weekly, Function1 onSuccess) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            
            // Unlike updateScoreLevel, prefs is read without calling init first. When it yields
            // null, org.json's put removes the key, so "email" is left out of the body.
            postJson(context, "https://game-server.example/api/get.weekly.solution.php", 
                new JSONObject().put(
                    "email",
                    PreferencesHolder.prefs == null ? null : PreferencesHolder.prefs.getString("userEmail", null)
                ).put("week", weekly),
                new ErrorCallback(7, LoggingCallback.ignoreCallback10),
                new JsonCallback(0, onSuccess)
            );
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Declares JSONException instead of rethrowing it unchecked, so callers must handle it.
     */
    public static void loadProfile(Context context, Function1 onFailure, Function1 onSuccess) throws JSONException {
        PreferencesHolder.init(context);
        postJson(context, "https://game-server.example/api/load.profile.php", 
            new JSONObject().put("email", PreferencesHolder.getUserEmail()),
            new JsonCallback(1, onFailure),
            new JsonCallback(2, onSuccess)
        );
    }

    public static void sendLog(Context context, String str) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(str, "text");
            // cpuAbi joins every supported ABI with ", ", e.g. two ABIs "arm64-v8a" and
            // "armeabi-v7a" give "arm64-v8a, armeabi-v7a".
            JSONObject deviceObj = new JSONObject()
                .put(
                    "email", 
                    PreferencesHolder.prefs == null ? null : PreferencesHolder.prefs.getString("userEmail", null)
                )
                .put("info", str)
                .put("model", Build.MODEL)
                .put("manufacturer", Build.MANUFACTURER)
                .put("brand", Build.BRAND)
                .put("device", Build.DEVICE)
                .put("hardware", Build.HARDWARE)
                .put(
                    "cpuAbi", 
                    String.join(", ", Build.SUPPORTED_ABIS)
                ).put("releaseVersion", Build.VERSION.RELEASE)
                .put("SDKVersion", Build.VERSION.SDK_INT);
            // The text is logged locally at error level before the post, so it is recorded even if
            // the request fails.
            Log.e("HexagonGame", str);
            postJson(context, "https://game-server.example/api/log.php", 
                deviceObj,
                LoggingCallback.ignoreCallback12,
                LoggingCallback.ignoreCallback13
            );
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public static void adjustCoin(Context context, int coins, Long ratingOffset, RetryScheduler onFail, Function1 onRejected, Function1 onExclusiveAccess, int mask) {
        try {
            Function1 failHandler = onFail;
            // Bits of mask select the default value for the matching argument
            if ((mask & 4) != 0)
                ratingOffset = null;
            if ((mask & 8) != 0)
                failHandler = LoggingCallback.ignoreCallback0;
            if ((mask & 16) != 0)
                onRejected = LoggingCallback.ignoreCallback1;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(failHandler, "onFail");
            Intrinsics.checkNotNullParameter(onRejected, "onRejected");
            
            PreferencesHolder.init(context);
            
            JSONObject json = new JSONObject()
                .put("email", PreferencesHolder.getUserEmail())
                .put("coinAdjustment", coins);
            // "purchased" is added only when ratingOffset is non-null, so callers using the bit-4
            // default send just email and coinAdjustment.
            if (ratingOffset != null)
                json.put("purchased", ratingOffset.longValue());
            postJson(context, "https://game-server.example/api/adjust.coin.php", 
                json,
                new ErrorCallback(0, failHandler),
                new ResponseCallback(onExclusiveAccess, onRejected, 0)
            );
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

/*
 * Acts as a Volley error listener that hands each error to its handler field, cast to
 * CachedImageLoader. The Context constructor fills handler and config with Kotlin lazy values
 * built from FlowLambda kinds 13 and 14, while the other constructor takes both directly. The
 * static instance field is volatile, so a value written by one thread is seen by the others.
 */
package app.remote;

import android.content.Context;

import app.flow.FlowLambda;
import app.game2.CachedImageLoader;
import app.lang.KotlinChecks;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import app.shape.LockObject;
import app.ads.AdManager;
import app.value.LazyValue;

import java.io.Serializable;

public final class ResultCallback implements Response.ErrorListener {

    public static volatile ResultCallback instance;

    public static final LockObject lock = new LockObject(26);

    public final Serializable handler;
    public final Serializable config;

    public ResultCallback(Context context) {
        KotlinChecks.checkNotNullParameter(context, "context");
        this.handler = (Serializable) kotlin.LazyKt.lazy(new FlowLambda(this, 13));
        this.config = (Serializable) kotlin.LazyKt.lazy(new FlowLambda(context, 14));
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        ((CachedImageLoader) this.handler).invoke(e);
    }

    public ResultCallback(CachedImageLoader handler, LazyValue config) {
        this.handler = handler;
        this.config = config;
    }

}

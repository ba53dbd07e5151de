package app.flow;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.game2.BillingManager;
import app.remote.NetworkClient;
import app.remote.ResultCallback;
import leaderboard.ConstraintHolder;
import xyz.fenrelia.hexagon.R;

/**
 * No-argument callbacks, chosen by kind (also created as ImageLoadCallback and HomeAction):
 * 5 reconnects the billing client when a product query finds it disconnected (HomeActivity);
 * 10 shows the default avatar in a stats row whose photo could not be loaded (ConstraintHolder);
 * 13 and 14 build the lazy values of the request-queue holder ResultCallback: 13 an image loader
 * over its queue, 14 the queue itself, from the context's application context.
 */
public final class FlowLambda extends Lambda implements Function0 {
    public final Object target;
    public final int kind;

    public FlowLambda(Object target, int kind) {
        // Arity 0, matching Function0.
        super(0);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5:
                BillingManager.INSTANCE.retryConnection();
                return Unit.INSTANCE;
            case 10:
                ((ConstraintHolder) this.target).binding.photoView.setImageResource(R.drawable.avatar_default);
                return Unit.INSTANCE;
            case 13: {
                // getValue builds the holder's queue on first use, so making the loader may also
                // make the queue.
                RequestQueue queue = (RequestQueue) ((Lazy) ((ResultCallback) this.target).config).getValue();
                // Holds at most 20 bitmaps, counted by entry, not by size, since LruCache's
                // default sizeOf is 1. The least recently used one is dropped first.
                final LruCache<String, Bitmap> cache = new LruCache<>(20);
                return new ImageLoader(queue, new ImageLoader.ImageCache() {
                    @Override
                    public Bitmap getBitmap(String url) {
                        return cache.get(url);
                    }

                    @Override
                    public void putBitmap(String url, Bitmap bitmap) {
                        cache.put(url, bitmap);
                    }
                });
            }
            // Every kind other than 5, 10 and 13 lands here, and the target must be a Context.
            default:
                // The application context keeps the queue from holding on to an activity.
                return NetworkClient.newRequestQueue(((Context) this.target).getApplicationContext());
        }
    }
}

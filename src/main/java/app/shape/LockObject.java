package app.shape;

import android.content.Context;

import app.remote.ResultCallback;

/**
 * The lock and accessor of the process-wide ResultCallback that holds the app's Volley request
 * queue: getInstance creates it once, under this lock, and returns it afterwards.
 */
public final class LockObject {
    public final int kind;

    public LockObject(int kind) {
        this.kind = kind;
    }

    public final ResultCallback getInstance(Context context) {
        ResultCallback instance = ResultCallback.instance;
        // The unlocked read skips the lock once the instance exists; the second read under the
        // lock keeps two racing first callers from each creating one.
        if (instance == null) {
            synchronized (this) {
                instance = ResultCallback.instance;
                if (instance == null) {
                    instance = new ResultCallback(context);
                    ResultCallback.instance = instance;
                }
            }
        }
        return instance;
    }
}

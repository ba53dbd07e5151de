package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * BaseActivity's listeners of the update-info task: kind 14 hands the update info to the captured
 * callback, kind 15 logs that the update check failed.
 */
public final class TaskListener implements OnSuccessListener, OnFailureListener {
    public final Object target;
    public final int kind;

    public TaskListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Used for kind 14; target must then be a Function1 that takes the update info.
     */
    @Override
    public void onSuccess(Object result) {
        ((Function1) this.target).invoke(result);
    }

    /**
     * Used for kind 15; it only logs, reads no target and retries nothing.
     */
    @Override
    public void onFailure(Exception e) {
        Log.e("AppUpdate", "Update check failed: " + e.getMessage());
    }
}

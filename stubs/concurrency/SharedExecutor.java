package concurrency;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

// Stands in for firebase-common's UiExecutor: runs tasks on the Android main looper.
public enum SharedExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}

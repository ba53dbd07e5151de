package app.ui;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;

import components.ComponentHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Screen helpers: dp to pixels, the back-press handler of a screen (register, observe and
 * addCallback are one thing: onBack runs with the callback on each back press) and info/warning
 * logging. holder keeps the app-update component that BaseActivity creates once per process.
 */
public final class LifecycleHelper {
    public static ComponentHolder holder;

    private LifecycleHelper() {
    }

    public static int dpToPx(float dp, Context context) {
        // The cast truncates toward zero. For example, 1.5 dp at density 2.75 is 4.125 px and is
        // returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(int dp, Context context) {
        return dpToPx((float) dp, context);
    }

    @SuppressWarnings("unchecked")
    public static OnBackPressedCallback register(OnBackPressedDispatcher dispatcher, Function1 onBack) {
        // With no lifecycle owner and enabled true, the callback stays registered until it is
        // removed through the returned object. The cast is unchecked, so onBack must accept the
        // callback.
        return OnBackPressedDispatcherKt.addCallback(dispatcher, null, true,
                (Function1<? super OnBackPressedCallback, Unit>) onBack);
    }

    public static OnBackPressedCallback observe(OnBackPressedDispatcher dispatcher, Function1 onBack) {
        return register(dispatcher, onBack);
    }

    public static OnBackPressedCallback addCallback(OnBackPressedDispatcher dispatcher, Function1 onBack) {
        return register(dispatcher, onBack);
    }

    public static void logInfo(String message) {
        // Info and warning logs share one tag, so a logcat filter on it shows both together.
        Log.i("HexagonGame", message);
    }

    public static void logWarning(String message) {
        Log.w("HexagonGame", message);
    }
}

package handlers;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

import app.ads.AdManager;
import app.callbacks.PreferencesHolder;
import app.callbacks.WelcomeSliderLoop;
import app.game2.LevelGenerator;
import xyz.fenrelia.hexagon.R;
import xyz.fenrelia.hexagon.WelcomeSlider;

/**
 * The two outcomes of WelcomeSlider's login request, chosen by kind:
 * 2 (the slider and its waiting dialog) is the error: the dialog closes and the error is shown (a
 * refused reply's message, or a plain network error for a failed request);
 * 3 (the e-mail and the error callback) is the reply: one whose status is not 1 goes to the error;
 * otherwise the e-mail is stored as userEmail and the profile of the reply as the home screen reads
 * it; then the levels of the timed game are prepared (LevelGenerator) and WelcomeSliderLoop opens
 * BaseActivity once the current one is ready.
 */
public final class DialogCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogCallback(int kind, Object first, Object second) {
        // Arity 1, matching invoke(Object).
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 2: {
                WelcomeSlider slider = (WelcomeSlider) this.first;
                ((Dialog) this.second).dismiss();
                Log.e("HexagonGame", "Login failed: " + value);
                // A JSONObject is a refused reply and its "message" is shown, which is empty if it
                // has none. Anything else counts as a network failure.
                AdManager.showMessage(slider, value instanceof JSONObject ? ((JSONObject) value).optString("message")
                        : slider.getString(R.string.errorNetwork));
                break;
            }
            default: {
                // In kind 3, second is the kind 2 callback; its first supplies the slider used
                // below.
                DialogCallback onError = (DialogCallback) this.second;
                // optInt gives 0 for a missing status, so a reply without one is treated as
                // refused.
                if (((JSONObject) value).optInt("status") != 1) {
                    return onError.invoke(value);
                }
                WelcomeSlider slider = (WelcomeSlider) onError.first;
                PreferencesHolder.init(slider);
                SharedPreferences prefs = PreferencesHolder.prefs;
                // apply() writes to disk in the background, but the new value can be read at once.
                prefs.edit().putString("userEmail", (String) this.first).apply();
                AdManager.storeProfile((JSONObject) value);
                // A new scope on the IO dispatcher, tied to no screen. Both launches run on their
                // own, so level generation may still be running when BaseActivity opens.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new LevelGenerator(slider.getApplicationContext(), null));
                final WelcomeSliderLoop loop = new WelcomeSliderLoop(slider);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
                            @Override
                            public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                                // Passes the coroutine's continuation on so that loop.run can
                                // suspend inside it.
                                return loop.run(continuation);
                            }
                        });
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

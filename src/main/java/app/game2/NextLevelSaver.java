/*
 * Rebuilds the level data around the saved level number and stores it as JSON text. It reads
 * "currentLevel", lowers it by one with a floor of 0, and stores base+2 under "nextLevelData" and
 * base+1 under "currentLevelData". It does not change "currentLevel" or "previousLevelData", and
 * nothing catches exceptions, so they pass to the caller.
 */
package app.game2;

import android.content.Context;
import android.content.SharedPreferences;

import app.callbacks.PreferencesHolder;
import app.levels.LevelParser;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.AnimationUtils;

import org.json.JSONObject;

public final class NextLevelSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public NextLevelSaver(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NextLevelSaver(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((NextLevelSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AnimationUtils.throwOnFailure(obj);
        SharedPreferences sharedPreferences = PreferencesHolder.preferences;
        // A missing preferences holder counts as level 0.
        int i2 = sharedPreferences != null ? sharedPreferences.getInt("currentLevel", 0) : 0;
        // The base is one below the saved level, clamped at 0. For example, currentLevel 3 gives a
        // base of 2, so next is 4 and current is 3. But currentLevel 0 gives a base of 0, so next
        // is 2 and current is 1.
        int levels = (i2 - 1) >= 0 ? i2 - 1 : 0;
        // The next level is built and written first; if this build throws, neither key is updated.
        JSONObject buildLevel = LevelParser.buildLevel(this.context, levels + 2);
        SharedPreferences sharedPreferences2 = PreferencesHolder.preferences;
        if (sharedPreferences2 != null) {
            SharedPreferences.Editor edit = sharedPreferences2.edit();
            if (edit != null) {
                // A null build result is stored as the text "null".
                SharedPreferences.Editor putString = edit.putString("nextLevelData", String.valueOf(buildLevel));
                if (putString != null) {
                    putString.apply();
                }
            }
        }
        // base+1 equals the saved level unless that level is 0, where the clamp makes it 1.
        JSONObject buildLevel2 = LevelParser.buildLevel(this.context, levels + 1);
        SharedPreferences sharedPreferences3 = PreferencesHolder.preferences;
        if (sharedPreferences3 != null) {
            SharedPreferences.Editor edit2 = sharedPreferences3.edit();
            if (edit2 != null) {
                // Written with its own editor and apply, separate from the write above, so the two
                // keys are not committed together.
                SharedPreferences.Editor putString2 = edit2.putString("currentLevelData", String.valueOf(buildLevel2));
                if (putString2 != null) {
                    putString2.apply();
                }
            }
        }
        return Unit.INSTANCE;
    }
}

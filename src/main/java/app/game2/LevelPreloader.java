/*
 * Builds three levels in a row, starting at the one saved under "currentLevel" and going up by one
 * each time. The built levels are thrown away, so any effect comes from LevelParser.buildLevel
 * itself. Nothing catches exceptions here, so a failed build stops the later ones and passes the
 * failure to the caller.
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

public final class LevelPreloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public LevelPreloader(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LevelPreloader(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((LevelPreloader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Unused here, because this body never suspends.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AnimationUtils.throwOnFailure(obj);
        SharedPreferences sharedPreferences = PreferencesHolder.preferences;
        // Acts as the fallback level when the preferences holder is null at the third read.
        int i = 0;
        // For example, currentLevel 4 builds levels 4, 5 and 6.
        int i2 = sharedPreferences != null ? sharedPreferences.getInt("currentLevel", 0) : 0;
        LevelParser.buildLevel(this.context, i2);
        SharedPreferences sharedPreferences2 = PreferencesHolder.preferences;
        // The saved level is read again instead of reusing i2, so a change made during the
        // previous build moves this offset too.
        LevelParser.buildLevel(this.context, (sharedPreferences2 != null ? sharedPreferences2.getInt("currentLevel", 0) : 0) + 1);
        SharedPreferences sharedPreferences3 = PreferencesHolder.preferences;
        if (sharedPreferences3 != null) {
            i = sharedPreferences3.getInt("currentLevel", 0);
        }
        // i stays 0 when there are no preferences, so in that case level 2 is built.
        LevelParser.buildLevel(this.context, i + 2);
        return Unit.INSTANCE;
    }
}

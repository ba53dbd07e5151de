/*
 * Runs as a coroutine body that prepares the current level and its two neighbours from the level
 * number saved under "currentLevel". It first sends a problem request for each of the three levels
 * with that level's seed and the first and last of its bounds, each tagged with a different
 * ResultHandler. After that it builds the same three levels locally. The current level goes to
 * PreferencesHolder.setCurrentLevel, and the previous and next levels are stored as JSON text
 * under "previousLevelData" and "nextLevelData".
 */
package app.game2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.callbacks.PreferencesHolder;
import app.levels.LevelParser;
import app.remote.NetworkClient;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.AnimationUtils;

import org.json.JSONObject;

/**
 * A coroutine lambda of arity two that takes the scope and the continuation; its only state is the
 * captured context.
 */
public final class LevelGenerator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public LevelGenerator(Context context, Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke passes through create.
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance, so the context is carried over while any earlier run
        // state is not.
        return new LevelGenerator(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((LevelGenerator) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context = this.context;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AnimationUtils.throwOnFailure(obj);
        SharedPreferences sharedPreferences = PreferencesHolder.preferences;
        // With no preferences holder, or no saved value, the current level is 0.
        int i2 = sharedPreferences != null ? sharedPreferences.getInt("currentLevel", 0) : 0;
        // The previous level is clamped at 0, so at level 0 the previous and current levels are
        // the same. For example, currentLevel 0 gives previous 0 and next 1.
        int i3 = i2 - 1;
        if (i3 < 0) {
            i3 = 0;
        }
        // There is no upper bound on the next level; any limit is up to LevelParser.
        int i4 = i2 + 1;
        // Any exception stops every step after it and is only logged. If sending fails, nothing is
        // built and the flag is not set.
        try {
            // Each level's bounds are fetched once and reused for both ends
            int currentSeed = LevelParser.levelSeed(i2);
            Iterable currentBounds = LevelParser.levelBounds(i2);
            // CollectionsKt.first and last throw on an empty bounds list, and the catch below
            // handles that.
            NetworkClient.requestProblem$default(context, currentSeed, ((Number) CollectionsKt.first(currentBounds)).intValue(), ((Number) CollectionsKt.last(currentBounds)).intValue(), ResultHandler.SAVE_CURRENT_LEVEL_AND_FLAG);
            int previousSeed = LevelParser.levelSeed(i3);
            Iterable previousBounds = LevelParser.levelBounds(i3);
            NetworkClient.requestProblem$default(context, previousSeed, ((Number) CollectionsKt.first(previousBounds)).intValue(), ((Number) CollectionsKt.last(previousBounds)).intValue(), ResultHandler.SAVE_PREVIOUS_LEVEL);
            int nextSeed = LevelParser.levelSeed(i4);
            Iterable nextBounds = LevelParser.levelBounds(i4);
            NetworkClient.requestProblem$default(context, nextSeed, ((Number) CollectionsKt.first(nextBounds)).intValue(), ((Number) CollectionsKt.last(nextBounds)).intValue(), ResultHandler.SAVE_NEXT_LEVEL);
            Log.d("HexagonGame", "Generating current Level");
            // Built locally even though a request for the same level was just sent.
            PreferencesHolder.setCurrentLevel(LevelParser.buildLevel(context, i2));
            // The flag is raised only after the current level has been built and handed to
            // PreferencesHolder, so it is not set if that build throws.
            LevelParser.flag = true;
            Log.d("HexagonGame", "Generating previous Level");
            JSONObject buildLevel = LevelParser.buildLevel(context, i3);
            SharedPreferences sharedPreferences2 = PreferencesHolder.preferences;
            if (sharedPreferences2 != null) {
                SharedPreferences.Editor edit = sharedPreferences2.edit();
                if (edit != null) {
                    // String.valueOf turns a null result into the text "null" instead of failing.
                    SharedPreferences.Editor putString = edit.putString("previousLevelData", String.valueOf(buildLevel));
                    if (putString != null) {
                        // apply writes to disk in the background, so the method returns without
                        // waiting for the write to finish.
                        putString.apply();
                    }
                }
            }
            Log.d("HexagonGame", "Generating next Level");
            JSONObject buildLevel2 = LevelParser.buildLevel(context, i4);
            SharedPreferences sharedPreferences3 = PreferencesHolder.preferences;
            if (sharedPreferences3 != null) {
                SharedPreferences.Editor edit2 = sharedPreferences3.edit();
                if (edit2 != null) {
                    SharedPreferences.Editor putString2 = edit2.putString("nextLevelData", String.valueOf(buildLevel2));
                    if (putString2 != null) {
                        putString2.apply();
                    }
                }
            }
        } catch (Exception e) {
            // Only the exception message is logged; the coroutine still completes normally with
            // Unit.
            Log.d("HexagonGame", "Error: " + e.getMessage());
        }
        return Unit.INSTANCE;
    }
}

/*
 * Suspend block that applies an integer range to the game's level. The range runs from timeLimit
 * to 99 with step 1 and is passed to LevelParser.applyRange. invoke makes a fresh copy through
 * create and runs invokeSuspend on it at once. The body has no suspension point, so the work
 * finishes inside that call.
 */
package app.game;

import xyz.fenrelia.hexagon.game.HowFastGame;

import app.functions.RankingChangeListener;

import app.levels.LevelParser;

import app.animation.AnimationUtils;

import ranges.IntStepRange;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.suspend.SuspendBlock;

import kotlinx.coroutines.CoroutineScope;

import core.VoidResult;

public final class ScoreSyncCoroutine extends SuspendBlock implements RankingChangeListener {
    public final HowFastGame game;
    public final int levelIndex;
    public final int timeLimit;

    public ScoreSyncCoroutine(HowFastGame howFastGame, int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.game = howFastGame;
        this.levelIndex = i;
        this.timeLimit = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.levelIndex;
        int i2 = this.timeLimit;
        // Copies the captured game, level index and time limit into a new instance bound to the
        // given continuation.
        return new ScoreSyncCoroutine(game, i, i2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScoreSyncCoroutine coroutine = (ScoreSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = VoidResult.INSTANCE;
        // The value returned by invokeSuspend is dropped; invoke always returns
        // VoidResult.INSTANCE.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AnimationUtils.checkResult(obj);
        IntStepRange progression = new IntStepRange(timeLimit, 99, 1);
        // The range is applied to the level given by levelIndex, not to the game's current level.
        LevelParser.applyRange(game, levelIndex, progression);
        return VoidResult.INSTANCE;
    }
}

package app.game;

import xyz.fenrelia.hexagon.game.HowFastGame;

import functions.RankingChangeListener;

import levels.LevelParser;

import support.AnimationUtils;

import ranges.IntStepRange;

import coroutine.Resumable;

import coroutineflags.SuspendMarker;

import coroutinejvm.SuspendBlock;

import coroutinescope.TaskScope;

import core.VoidResult;

public final class ScoreSyncCoroutine extends SuspendBlock implements RankingChangeListener {
    public final HowFastGame game;
    public final int levelIndex;
    public final int timeLimit;

    public ScoreSyncCoroutine(HowFastGame howFastGame, int i, int i2, Resumable continuation) {
        this.game = howFastGame;
        this.levelIndex = i;
        this.timeLimit = i2;
        super(2, continuation);
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        int i = this.levelIndex;
        int i2 = this.timeLimit;
        return new ScoreSyncCoroutine(game, i, i2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScoreSyncCoroutine coroutine = (ScoreSyncCoroutine) create((TaskScope) obj, (Resumable) obj2);
        VoidResult unit = VoidResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // Checked first so a failed resume result is raised before any level work happens.
        AnimationUtils.checkResult(obj);
        // Progression runs from timeLimit up to 99 in steps of 1; if timeLimit exceeds 99 it is
        // empty.
        IntStepRange progression = new IntStepRange(timeLimit, 99, 1);
        LevelParser.applyRange(game, levelIndex, progression);
        return VoidResult.INSTANCE;
    }
}

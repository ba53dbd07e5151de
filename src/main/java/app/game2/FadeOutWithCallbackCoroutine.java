package app.game2;

import app.actions.DeferredAction;
import app.anim.AnimationUtils;
import app.board.ActionEvent;
import app.continuation.Resumable;
import app.core.UnitResult;
import app.coroutines.TaskScope;
import app.functions.ActionHandler;
import app.functions.RankingChangeListener;
import app.intrinsics.SuspendState;
import app.suspend.SuspendBlock;

/**
 * Coroutine body that pops the view first and runs the action only once the animation completes,
 * through a deferred action.
 */
public final class FadeOutWithCallbackCoroutine extends SuspendBlock implements RankingChangeListener {
    public final ActionEvent view;
    public final ActionHandler onAction;

    public FadeOutWithCallbackCoroutine(Resumable continuation, ActionHandler onAction, ActionEvent view) {
        super(2, continuation);
        this.view = view;
        this.onAction = onAction;
    }

    @Override
    public final Resumable create(Object value, Resumable continuation) {
        return new FadeOutWithCallbackCoroutine(continuation, onAction, view);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FadeOutWithCallbackCoroutine) create((TaskScope) coroutineScope, (Resumable) continuation)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        AnimationUtils.throwIfFailure(result);
        // Locals capture the fields so the deferred action holds the same handler and view as this
        // coroutine.
        ActionHandler onAction = this.onAction;
        ActionEvent v = this.view;
        // The callback rides on the animation's end, so the action never runs if the animation
        // does not finish.
        AnimationUtils.animatePop(view, 2.0f, 0L, new DeferredAction(1, onAction, v), 4);
        return UnitResult.INSTANCE;
    }
}

package app.game2;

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
 * Coroutine body that runs the action on the event's view and then pops it, without waiting for
 * the animation.
 */
public final class FadeAfterActionCoroutine extends SuspendBlock implements RankingChangeListener {
    public final ActionHandler onAction;
    public final ActionEvent view;

    public FadeAfterActionCoroutine(Resumable continuation, ActionHandler onAction, ActionEvent view) {
        super(2, continuation);
        this.onAction = onAction;
        this.view = view;
    }

    @Override
    public Resumable create(Object value, Resumable continuation) {
        return new FadeAfterActionCoroutine(continuation, onAction, view);
    }

    @Override
    public Object invoke(Object coroutineDispatcher, Object continuation) {
        // The scope argument is used only as the value passed to create.
        FadeAfterActionCoroutine coroutine = (FadeAfterActionCoroutine) create((TaskScope) coroutineDispatcher, (Resumable) continuation);
        UnitResult result = UnitResult.INSTANCE;
        // The body runs at once; its return value is ignored and the unit result is returned.
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        AnimationUtils.throwIfFailure(result);
        // The action runs before the pop animation starts, so it sees the view in its
        // pre-animation state.
        onAction.invoke(view);
        AnimationUtils.animatePop(view, 2.0f, 0L, null, 12);
        return UnitResult.INSTANCE;
    }
}

/*
 * Runs an action on an ActionEvent view inside a coroutine and then starts animatePop on that same
 * view. There is no suspension point, so the whole body completes in a single call to
 * invokeSuspend.
 */
package app.game2;

import app.animation.AnimationUtils;
import app.board.ActionEvent;
import kotlin.coroutines.Continuation;
import app.core.UnitResult;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import app.functions.RankingChangeListener;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.suspend.SuspendBlock;

public final class FadeAfterActionCoroutine extends SuspendBlock implements RankingChangeListener {
    public final Function1 onAction;
    public final ActionEvent view;

    public FadeAfterActionCoroutine(Continuation continuation, Function1 onAction, ActionEvent view) {
        super(2, continuation);
        this.onAction = onAction;
        this.view = view;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new FadeAfterActionCoroutine(continuation, onAction, view);
    }

    @Override
    public Object invoke(Object coroutineDispatcher, Object continuation) {
        FadeAfterActionCoroutine coroutine = (FadeAfterActionCoroutine) create((CoroutineScope) coroutineDispatcher, (Continuation) continuation);
        kotlin.Unit result = UnitResult.INSTANCE;
        // Whatever invokeSuspend returns is dropped; this method always reports Unit.
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AnimationUtils.throwIfFailure(result);
        // The action runs synchronously before the animation starts, so anything it changes on the
        // view is already in place when animatePop begins.
        onAction.invoke(view);
        AnimationUtils.animatePop(view, 2.0f, 0L, null, 12);
        return UnitResult.INSTANCE;
    }
}

/*
 * Starts a pop animation on an ActionEvent view from a coroutine and hands the animation a
 * DeferredAction holding the action and the view. Unlike FadeAfterActionCoroutine, the action is
 * not called directly here; it only reaches the animation inside that DeferredAction. The body has
 * no suspension point and completes in one invokeSuspend call.
 */
package app.game2;

import app.actions.DeferredAction;
import app.animation.AnimationUtils;
import app.board.ActionEvent;
import kotlin.coroutines.Continuation;
import app.core.UnitResult;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import app.functions.RankingChangeListener;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.suspend.SuspendBlock;

public final class FadeOutWithCallbackCoroutine extends SuspendBlock implements RankingChangeListener {
    public final ActionEvent view;
    public final Function1 onAction;

    public FadeOutWithCallbackCoroutine(Continuation continuation, Function1 onAction, ActionEvent view) {
        // Constructor order differs from field order: onAction comes before view, and create keeps
        // that order.
        super(2, continuation);
        this.view = view;
        this.onAction = onAction;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FadeOutWithCallbackCoroutine(continuation, onAction, view);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FadeOutWithCallbackCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AnimationUtils.throwIfFailure(result);
        Function1 onAction = this.onAction;
        ActionEvent v = this.view;
        // The view field is used as the animation target and again through v inside the
        // DeferredAction; both are the same object.
        AnimationUtils.animatePop(view, 2.0f, 0L, new DeferredAction(1, onAction, v), 4);
        return UnitResult.INSTANCE;
    }
}

/*
 * Animates the last view of a list from a coroutine and passes a ViewRemovalAction of kind 0 to
 * that animation. The action, when invoked, gives the list's last element to onEach and then calls
 * onDone. The coroutine and the action hold the same list object, so changes made through one are
 * seen by the other.
 */
package app.game2;

import android.view.View;

import java.util.ArrayList;

import app.animation.AnimationUtils;
import collections.ListZipper;
import kotlin.coroutines.Continuation;
import app.core.UnitResult;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.functions.RankingChangeListener;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.suspend.SuspendBlock;

public final class LoadFirstViewCoroutine extends SuspendBlock implements RankingChangeListener {
    public final ArrayList views;
    public final Function1 onEach;
    public final Function0 onDone;

    public LoadFirstViewCoroutine(ArrayList views, Function1 onEach, Function0 onDone, Continuation continuation) {
        super(2, continuation);
        this.views = views;
        this.onEach = onEach;
        this.onDone = onDone;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadFirstViewCoroutine(this.views, this.onEach, this.onDone, continuation);
    }

    @Override
    public final Object invoke(Object coroutineDispatcher, Object continuation) {
        return ((LoadFirstViewCoroutine) create((CoroutineScope) coroutineDispatcher, (Continuation) continuation)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AnimationUtils.throwIfFailure(result);
        ArrayList list = this.views;
        // The target is the last element of the list, not the first.
        View view = (View) ListZipper.last(list);
        // Arguments follow ViewRemovalAction's constructor: onEach as container, the list as item,
        // onDone, then kind 0. The action looks up the last element again when it runs, so if the
        // list changed in between, onEach receives the new last element rather than the animated
        // view.
        AnimationUtils.animatePop(
                view,
                2.0f,
                0L,
                new ViewRemovalAction(this.onEach, list, this.onDone, 0),
                4);
        return UnitResult.INSTANCE;
    }
}

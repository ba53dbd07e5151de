/*
 * Leaves the welcome slider by starting BaseActivity from it and then finishing it, so Back from
 * BaseActivity does not return to the slider. invoke builds a fresh instance through create and
 * runs invokeSuspend at once with Unit. The body has no suspension point, so it always completes
 * within the calling thread.
 */
package app.callbacks;

import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import xyz.fenrelia.hexagon.BaseActivity;
import xyz.fenrelia.hexagon.WelcomeSlider;
import kotlin.ResultKt;

public final class WelcomeFinisher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WelcomeSlider $ctx;

    public WelcomeFinisher(WelcomeSlider welcomeSlider, Continuation continuation) {
        super(2, continuation);
        this.$ctx = welcomeSlider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WelcomeFinisher(this.$ctx, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or these
        // casts throw before any screen change.
        WelcomeFinisher welcomeFinisher = (WelcomeFinisher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        welcomeFinisher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the resume value is a failed Result. Unit, as passed from
        // invoke, lets it continue.
        ResultKt.throwOnFailure(obj);
        WelcomeSlider welcomeSlider = this.$ctx;
        Intrinsics.checkNotNullParameter(welcomeSlider, "context");
        Intent intent = new Intent(welcomeSlider, (Class<?>) BaseActivity.class);
        welcomeSlider.startActivity(intent);
        // The slider is finished only after startActivity has been called, so there is always a
        // screen requested to replace it.
        welcomeSlider.finish();
        return Unit.INSTANCE;
    }
}

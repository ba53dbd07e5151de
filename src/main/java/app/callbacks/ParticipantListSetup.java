/*
 * Runs as a coroutine body that gives HomeActivity's RecyclerView a LinearLayoutManager and a
 * GameListAdapter over the stored list. HomeCallback kind 5 builds it with a null continuation and
 * launches it on the main dispatcher. create then makes a fresh copy bound to the real
 * continuation, and invokeSuspend runs to the end without suspending.
 */
package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.HomeBinding;
import leaderboard.GameListAdapter;
import xyz.fenrelia.hexagon.HomeActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ParticipantListSetup extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HomeActivity activity;
    public final List participants;

    /**
     * The continuation may be null for the instance used only as a template for create.
     */
    public ParticipantListSetup(HomeActivity homeActivity, List list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
        this.participants = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ParticipantListSetup(this.activity, this.participants, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this run and executes it at once with Unit as the resume
        // value.
        return ((ParticipantListSetup) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown before the view is touched.
        ResultKt.throwOnFailure(obj);
        HomeActivity homeActivity = this.activity;
        HomeBinding layoutBinding = homeActivity.binding;
        // Throws UninitializedPropertyAccessException if the activity's binding is not yet set.
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) layoutBinding.recycler).setLayoutManager(new LinearLayoutManager(homeActivity));
        HomeBinding adapterBinding = homeActivity.binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) adapterBinding.recycler).setAdapter(new GameListAdapter(this.participants));
        return Unit.INSTANCE;
    }
}

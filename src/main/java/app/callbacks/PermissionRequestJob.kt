/*
 * Presents a product-details query as a function taking a scope and a continuation, the runtime
 * shape of a suspending scope lambda.
 */
package app.callbacks

import app.flow.FlowLambda as HomeAction
import app.game2.BillingManager as BillingHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import xyz.fenrelia.hexagon.HomeActivity

class PermissionRequestJob(private val activity: HomeActivity, private val permissions: Array<String>) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    /** HomeActivity launches the job as a coroutine body; the continuation argument is not kept. */
    constructor(activity: HomeActivity, permissions: Array<String>, completion: Continuation<Unit>?) : this(activity, permissions)

    /**
     * Runs run() on the calling thread without dispatcher interception and returns its result or
     * COROUTINE_SUSPENDED, resuming completion later in that case.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        BillingHolder.queryProductDetails(
            activity.applicationContext,
            permissions.copyOf(),
            HomeAction(activity, 5),
            HomeCallback(activity, 5)
        )
    }
}

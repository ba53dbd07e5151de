package app.callbacks

import app.actions.HomeAction
import app.utils.BillingHolder
import xyz.fenrelia.hexagon.HomeActivity

class PermissionRequestJob(private val activity: HomeActivity, private val permissions: Array<String>) {
    suspend fun run() {
        // A copy of the permissions array is passed, so the request does not share this job's
        // array.
        BillingHolder.request(
            activity.applicationContext,
            permissions.copyOf(),
            HomeAction(activity, 5),
            PermissionGrantedAction(activity, 5)
        )
    }
}

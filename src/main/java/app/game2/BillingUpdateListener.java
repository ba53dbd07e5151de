/*
 * Turns billing callbacks into background work: each purchase reported by the billing client is
 * processed in its own coroutine launched on the IO dispatcher, with the BillingWorker passed in.
 * Purchase updates use PurchaseUpdateCoroutine and query results use PurchaseQueryCoroutine.
 */
package app.game2;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import xyz.fenrelia.hexagon.library.BillingWorker;

import app.billing.BillingStatus;
import app.billing.PurchaseQueryListener;
import app.billing.PurchaseUpdateListener;
import coroutines.CoroutineLauncher;
import coroutines.IoDispatchers;
import app.lang.KotlinChecks;

public final class BillingUpdateListener implements PurchaseUpdateListener, PurchaseQueryListener {
    public final BillingWorker worker;

    public BillingUpdateListener(BillingWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onPurchasesUpdated(BillingStatus billingResult, List list) {
        BillingWorker worker = this.worker;
        KotlinChecks.checkParameterNotNull(worker, "this$0");
        KotlinChecks.checkParameterNotNull(billingResult, "billingResult");
        // Only a response code of 0 with a non-null list is processed; any other code or a null
        // list drops the update without any further action.
        if (billingResult.responseCode == 0 && list != null) {
            Iterator purchases = list.iterator();
            while (purchases.hasNext()) {
                Purchase purchase = (Purchase) purchases.next();
                CoroutineLauncher.launch(CoroutineLauncher.scopeOf(IoDispatchers.IO), new PurchaseUpdateCoroutine(worker, purchase, null));
            }
        }
    }

    @Override
    public void onPurchasesQueried(BillingStatus billingResult, List list) {
        BillingWorker worker = this.worker;
        KotlinChecks.checkParameterNotNull(worker, "this$0");
        KotlinChecks.checkParameterNotNull(billingResult, "<anonymous parameter 0>");
        // Unlike updates, query results are not filtered by response code, and a null list fails
        // this check.
        KotlinChecks.checkParameterNotNull(list, "purchases");
        Iterator purchases = list.iterator();
        while (purchases.hasNext()) {
            Purchase purchase = (Purchase) purchases.next();
            // Each purchase gets a separate launch, so a two-item list starts two coroutines,
            // duplicates included.
            CoroutineLauncher.launch(CoroutineLauncher.scopeOf(IoDispatchers.IO), new PurchaseQueryCoroutine(worker, purchase, null));
        }
    }
}

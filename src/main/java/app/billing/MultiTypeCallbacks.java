/*
 * Groups unrelated callbacks in one class. The kind value chosen at construction picks a branch in
 * create, dispatchEvent and onFailure, and the other callbacks behave the same for every kind.
 * Purchase updates are consumed through the client held by BillingManager, and queried purchases
 * are handed to a coroutine on the IO dispatcher. The database function turns stored transport
 * contexts into EventRequest objects. Task callbacks write a token into PreferencesHolder.title or
 * forward results to StoreResultLambda. The only instance state is kind.
 */
package app.billing;

import purchases.ConsumeRequest;

import holders.DialogHolder;

import inject.DependencyContainer;

import components.ComponentKey;
import components.InstanceFactory;
import components.LazyRef;

import app.lang.KotlinChecks;

import payments.BillingResponse;
import payments.PurchaseQueryListener;
import payments.PurchaseUpdateListener;
import payments.StoreClient;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import concurrency.SharedExecutor;

import coroutines.CoroutineLauncher;
import coroutines.IoDispatchers;

import events.EventNotifier;
import events.EventObserver;
import events.EventSubject;

import purchase.PurchaseCallback;

import listeners.ListenerCallback;
import listeners.ListenerRegistrar;

import priority.PriorityMapper;

import androidx.activity.result.ActivityResultCallback;

import transport.EventRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

import storage.DatabaseFunction;

import requests.RequestConfig;

import util.StringHelper;

import xyz.fenrelia.hexagon.BaseActivity;
import xyz.fenrelia.hexagon.game.OneOnOneGame;

import app.callbacks.PreferencesHolder;
import app.game.StoreResultLambda;
import app.game2.BillingManager;
import app.game2.PurchaseUpdateHandler;

public final class MultiTypeCallbacks implements InstanceFactory, ListenerRegistrar, ActivityResultCallback, OnCompleteListener, DatabaseFunction, EventNotifier, OnSuccessListener, OnFailureListener, PurchaseUpdateListener, PurchaseQueryListener, RequestConfig {

    // selects which of the callback behaviours this instance provides
    public final int kind;

    public MultiTypeCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPurchasesQueried(BillingResponse billingResult, List purchases) {
        KotlinChecks.checkParameter(billingResult, "billingResult");
        // Returns at once. PurchaseUpdateHandler gets the result and the purchases list, which is
        // not null-checked here, and runs in a scope on the IO dispatcher.
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(IoDispatchers.io), new PurchaseUpdateHandler(billingResult, purchases, null));
    }

    @Override
    public Object apply(Object obj) {
        // Joins each transport context with its events and keeps DISTINCT rows, so a context
        // appears once however many events point to it, and contexts with no events are left out.
        Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList arrayList = new ArrayList();
            // Column indexes follow the SELECT order: 1 is backend_name, 2 is priority and 3 is
            // extras. The _id at 0 only takes part in DISTINCT.
            while (rawQuery.moveToNext()) {
                DialogHolder holder = EventRequest.builder();
                holder.setBackendName(rawQuery.getString(1));
                holder.priority = PriorityMapper.fromValue(rawQuery.getInt(2));
                String string = rawQuery.getString(3);
                // A NULL extras column gives null extras without decoding. Any other value is
                // Base64-decoded with default flags, which throws IllegalArgumentException on
                // malformed text.
                holder.extras = string == null ? null : Base64.decode(string, 0);
                arrayList.add(holder.build());
            }
            return arrayList;
        } finally {
            // The cursor is closed whether the loop finishes or a decode throws. With no matching
            // rows the returned list is empty.
            rawQuery.close();
        }
    }

    @Override
    public Object create(DependencyContainer componentContainer) {
        // Kinds with no case here, such as 1 to 6 and anything above 14, fall to the default
        // branch, FirebaseInstallationsRegistrar.a.
        switch (this.kind) {
            case 0:
                ComponentKey key = ComponentKey.of(LibraryVersion.class);
                Set versions = componentContainer.getSet(key);
                HeartBeatStore heartBeatStore = HeartBeatStore.instance;
                // Lazily creates one shared HeartBeatStore. The second read inside the class lock
                // keeps a thread that waited on the lock from replacing an instance that another
                // thread already stored.
                if (heartBeatStore == null) {
                    synchronized (HeartBeatStore.class) {
                        HeartBeatStore heartBeatStore2 = HeartBeatStore.instance;
                        heartBeatStore = heartBeatStore2;
                        if (heartBeatStore2 == null) {
                            HeartBeatStore heartBeatStore3 = new HeartBeatStore(0);
                            HeartBeatStore.instance = heartBeatStore3;
                            heartBeatStore = heartBeatStore3;
                        }
                    }
                }
                // The version set is formatted once here. For example, a set holding a/1 and b/2
                // becomes "a/1 b/2" in the set's iteration order.
                return new UserAgentBuilder(versions, heartBeatStore);
            case 7:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 8:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 9:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 10:
                LazyRef executorHolder = ExecutorsRegistrar.a;
                return SharedExecutor.INSTANCE;
            case 11:
                return DatabaseRegistrar.a(componentContainer);
            case 12:
                return TransportRegistrar.c(componentContainer);
            case 13:
                return TransportRegistrar.b(componentContainer);
            case 14:
                return TransportRegistrar.a(componentContainer);
            default:
                return FirebaseInstallationsRegistrar.a(componentContainer);
        }
    }

    @Override
    public void dispatchEvent(EventObserver observer, EventSubject subject) {
        // Kinds 19 to 22 pick start, end, cancel and pause, and every other kind resumes. Only
        // start, end and cancel pass the subject on to the observer.
        switch (this.kind) {
            case 19:
                observer.onStart(subject);
                return;
            case 20:
                observer.onEnd(subject);
                return;
            case 21:
                observer.onCancel(subject);
                return;
            case 22:
                observer.onPause();
                return;
            default:
                observer.onResume();
                return;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResponse billingResult, List purchases) {
        KotlinChecks.checkParameter(billingResult, "billingResult");
        KotlinChecks.checkParameter(purchases, "purchases");
        // Only a zero response code is handled. Any other code leaves the purchases untouched and
        // logs nothing.
        if (billingResult.code == 0) {
            Iterator it = purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // A missing purchaseState is read as 1. Purchases whose state is 4 are skipped and
                // not consumed.
                if (purchase.c.optInt("purchaseState", 1) != 4) {
                    BillingManager billingManager = BillingManager.INSTANCE;
                    StoreClient billingClient = BillingManager.billingClient;
                    KotlinChecks.checkNotNull(billingClient);
                    JSONObject jsonObject = purchase.c;
                    // The token is looked up under "token" first, and under "purchaseToken" only
                    // when that key is absent.
                    String purchaseToken = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
                    if (purchaseToken != null) {
                        ConsumeRequest consumeParams = new ConsumeRequest();
                        consumeParams.purchaseToken = purchaseToken;
                        // Each purchase gets its own consume call, and the outcome goes to a
                        // PurchaseCallback built around that purchase.
                        billingClient.consume(consumeParams, new PurchaseCallback(purchase, 19));
                    } else {
                        // Throwing here ends the loop, so purchases later in the list are not
                        // consumed in this call.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                }
            }
        }
    }

    @Override
    public void onOutcome(ListenerCallback listenerCallback) {
    }

    @Override
    public void onActivityResult(Object obj) {
        // The result maps each requested permission name to whether it was granted. Only
        // POST_NOTIFICATIONS is acted on: an error is logged when it is denied and an info line
        // when it is granted. Other permissions are ignored.
        Map permissions = (Map) obj;
        int idleState = BaseActivity.STATE_IDLE;
        KotlinChecks.checkParameter(permissions, "permissions");
        for (Map.Entry entry : (Set<Map.Entry>) permissions.entrySet()) {
            String str = (String) entry.getKey();
            if (!((Boolean) entry.getValue()).booleanValue()) {
                if (KotlinChecks.areEqual(str, "android.permission.POST_NOTIFICATIONS")) {
                    Log.e("HexagonGame", "Notifikasi TIDAK diijinkan!");
                }
            } else if (KotlinChecks.areEqual(str, "android.permission.POST_NOTIFICATIONS")) {
                Log.i("HexagonGame", "Notifikasi diijinkan!");
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        KotlinChecks.checkParameter(task, "task");
        // On success the result string is stored in the static PreferencesHolder.title and logged.
        // On failure only the exception is logged, and the stored value keeps its previous
        // content.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            KotlinChecks.checkExpression(result, "getResult(...)");
            PreferencesHolder.title = (String) result;
            Log.d("HexagonGame", "Token: ".concat((String) result));
            return;
        }
        Log.e("HexagonGame", "Gagal mendapatkan token", task.getException());
    }

    @Override
    public void onFailure(Exception e) {
        // Kind 25 reports a failed store. Every other kind reports a failed removal of an old
        // entry. Both use the HexagonGame tag.
        switch (this.kind) {
            case 25:
                int mode = OneOnOneGame.INITIAL_INDEX;
                KotlinChecks.checkParameter(e, "it");
                StringHelper.logMessage("Fail to store: ", e.getMessage(), "HexagonGame");
                return;
            default:
                KotlinChecks.checkParameter(e, "it");
                StringHelper.logMessage("Failed to remove old entry: ", e.getMessage(), "HexagonGame");
                return;
        }
    }

    @Override
    public void onSuccess(Object result) {
        int mode = OneOnOneGame.INITIAL_INDEX;
        // For every kind, the result is passed unchanged to the shared STORE_SUCCESS_CALLBACK.
        StoreResultLambda.STORE_SUCCESS_CALLBACK.invoke(result);
    }
}

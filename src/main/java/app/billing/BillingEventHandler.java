/*
 * Dispatches on `kind` and two untyped slots, `primary` and `secondary`, so that one class can
 * serve several callback interfaces; each method casts the slots to the types its path needs, and
 * a wrong pairing fails with ClassCastException. `apply` reads a batch of stored events from
 * SQLite and attaches their metadata rows. `execute` either deletes events by id or records
 * dropped-event counts. `handle` either forwards to two registrars or registers an auth listener
 * and keeps token-refresh scheduling in step with the listener count. `create` builds a library
 * version entry or runs a component factory inside a trace section; the other methods dispatch an
 * intent, log and consume a purchase, or clear a pending task.
 */
package app.billing;

import consume.ConsumeParams;

import holders.DialogHolder;

import app.lang.KotlinChecks;

import requests.RequestConfig;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.auth.FirebaseAuth;

import events.EventData;
import events.EventRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.json.JSONObject;

import storage.DatabaseFunction;
import storage.EventStore;
import storage.EventStoreConfig;
import storage.MetadataEntry;
import storage.StoredEvent;

import components.ComponentDefinition;
import components.ComponentFactory;

import purchase.PurchaseCallback;

import core.AuthProvider;
import core.AuthStateTracker;
import core.ComponentContainer;
import core.TokenRefreshTimer;

import listeners.AuthListenerAdapter;

import settings.AuthSettings;

import collections.ListZipper;

import ids.ObfuscatedIds;

import priorities.EventPriority;

import reasons.ErrorReason;

import maps.TaskMap;

import scheduling.StoreHolder;

import sync.Applicable;

import deferred.ListenerCallback;
import deferred.ListenerRegistrar;

import client.BillingClient;

import app.game2.BillingManager;

import messaging.IntentDispatcher;
import messaging.PendingTaskRegistry;

public final class BillingEventHandler implements ComponentFactory, ListenerRegistrar, Applicable, DatabaseFunction, OnCompleteListener, Continuation {

    /**
     * Selects the branch in `execute`, `handle` and `create`; `apply`, `onComplete`, `logPurchase`
     * and `then` ignore it and rely only on what the slots hold.
     */
    public final int kind;
    /**
     * Untyped so one instance can carry whatever the chosen path casts it to, for example an
     * EventStore for `apply` or an Intent dispatcher for `onComplete`.
     */
    public final Object primary;
    public final Object secondary;

    public BillingEventHandler(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Needs `t` to be a SQLiteDatabase, `primary` an EventStore and `secondary` the EventRequest;
     * returns the events as a list, requested priority first.
     */
    @Override
    public Object apply(Object t) {
        SQLiteDatabase database = (SQLiteDatabase) t;
        EventStore eventStore = (EventStore) this.primary;
        EventStoreConfig config = eventStore.config;
        EventRequest eventRequestLimit = (EventRequest) this.secondary;
        // First takes up to the full batch size from the requested priority alone.
        ArrayList events = eventStore.loadEvents(database, eventRequestLimit, config.loadBatchSize);
        // Fill the rest of the batch with events of the other priorities.
        for (EventPriority eventPriority : EventPriority.values()) {
            // The requested priority is already loaded, so only other priorities can top up the
            // batch, in `EventPriority.values()` order.
            if (eventPriority != eventRequestLimit.priority) {
                // Room left in the batch; with a batch size of 200 and 150 loaded this asks for
                // 50, and once the batch is full no further priority is queried.
                int size = config.loadBatchSize - events.size();
                if (size <= 0) {
                    break;
                }
                // The request copies backend name and extras from the original, so only the
                // priority differs.
                DialogHolder builder = EventRequest.builder();
                builder.setBackendName(eventRequestLimit.backendName);
                if (eventPriority == null) {
                    throw new NullPointerException("Null priority");
                }
                builder.priority = eventPriority;
                builder.extras = eventRequestLimit.extras;
                events.addAll(eventStore.loadEvents(database, builder.build(), size));
            }
        }
        HashMap map = new HashMap();
        // Joins the loaded ids into one filter; ids 3, 7 and 9 give "event_id IN (3,7,9)", so all
        // metadata comes back in a single query.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((StoredEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursorQuery = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (cursorQuery.moveToNext()) {
                long eventId = cursorQuery.getLong(0);
                // Groups rows by event id, since one event can have many metadata rows.
                Set hashSet = (Set) map.get(eventId);
                if (hashSet == null) {
                    hashSet = new HashSet();
                    map.put(eventId, hashSet);
                }
                hashSet.add(new MetadataEntry(cursorQuery.getString(1), cursorQuery.getString(2)));
            }
        } finally {
            // Closing in `finally` releases the cursor even if reading a row throws.
            cursorQuery.close();
        }
        // Replaces events in place through the iterator, so list order stays as loaded; events
        // with no metadata rows are left unchanged.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            if (map.containsKey(storedEvent.id)) {
                ComponentContainer eventBuilder = storedEvent.event.toBuilder();
                long id = storedEvent.id;
                for (MetadataEntry entry : (Set<MetadataEntry>) map.get(id)) {
                    eventBuilder.addMetadata(entry.name, entry.value);
                }
                EventData eventData = eventBuilder.build();
                // Keeps the original id and context and swaps in event data that now carries the
                // metadata.
                listIterator.set(new StoredEvent(id, storedEvent.context, eventData));
            }
        }
        return events;
    }

    @Override
    public Object execute() {
        // Kind 5 deletes events; every other kind takes the dropped-count path.
        switch (this.kind) {
            case 5:
                {
                    EventStore store = (EventStore) ((StoreHolder) this.primary).store;
                    Iterable ids = (Iterable) this.secondary;
                    // With no ids no statement is built or run, so an empty collection is a no-op.
                    if (ids.iterator().hasNext()) {
                        // The id list from `EventStore.toIdList` is placed straight into the SQL
                        // text and compiled and run once.
                        String statement = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids);
                        store.getDatabase().compileStatement(statement).execute();
                    }
                    return null;
                }
            default:
                {
                    StoreHolder storeHolder = (StoreHolder) this.primary;
                    // Expects a map of string keys to Integer counts; each entry is recorded with
                    // reason INVALID_PAYLOD, so {"x": 3} records 3 under "x".
                    for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.secondary).entrySet()) {
                        long count = ((Integer) entry.getValue()).intValue();
                        ErrorReason reason = ErrorReason.INVALID_PAYLOD;
                        String key = (String) entry.getKey();
                        ((EventStore) storeHolder.eventStore).recordDropped(count, reason, key);
                    }
                    return null;
                }
        }
    }

    @Override
    public void handle(ListenerCallback listenerCallback) {
        // Kind 2 hands the same callback to both registrars, `primary` first; any other kind takes
        // the auth path.
        switch (this.kind) {
            case 2:
                ((ListenerRegistrar) this.primary).handle(listenerCallback);
                ((ListenerRegistrar) this.secondary).handle(listenerCallback);
                return;
            default:
                {
                    ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) this.primary;
                    RequestConfig requestConfig = (RequestConfig) this.secondary;
                    // The callback's value is cast to FirebaseAuth below, so the provider must be
                    // that class.
                    AuthProvider authProvider = (AuthProvider) listenerCallback.get();
                    AuthListenerAdapter listenerAdapter = new AuthListenerAdapter(scheduledThreadPoolExecutor, requestConfig);
                    FirebaseAuth firebaseAuth = (FirebaseAuth) authProvider;
                    // The listener is added before the size is read, so the count below already
                    // includes it.
                    firebaseAuth.c.add(listenerAdapter);
                    AuthStateTracker tracker;
                    // Locks the auth instance so concurrent callers create at most one
                    // AuthStateTracker and all share it.
                    synchronized (firebaseAuth) {
                        if (firebaseAuth.r == null) {
                            AuthSettings authSettings = firebaseAuth.a;
                            Preconditions.checkNotNull(authSettings);
                            firebaseAuth.r = new AuthStateTracker(authSettings);
                        }
                        tracker = firebaseAuth.r;
                    }
                    // Compares the live listener count with the tracker's last recorded one: going
                    // from 0 to 1 schedules a refresh unless the tracker is marked in background,
                    // and dropping to 0 cancels the pending refresh runnable.
                    int size = firebaseAuth.c.size();
                    if (size > 0 && tracker.listenerCount == 0) {
                        tracker.listenerCount = size;
                        if (tracker.listenerCount > 0 && !tracker.inBackground) {
                            tracker.refreshTimer.scheduleRefresh();
                        }
                    } else if (size == 0 && tracker.listenerCount != 0) {
                        TokenRefreshTimer refreshTimer = tracker.refreshTimer;
                        refreshTimer.handler.removeCallbacks(refreshTimer.refreshRunnable);
                    }
                    // Stored on every call, so the next call compares against this count.
                    tracker.listenerCount = size;
                    return;
                }
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // Kind 0 builds a LibraryVersion named by `primary` with a value chosen by the
        // VersionSource's own kind; any other kind runs a component factory.
        switch (this.kind) {
            case 0:
                {
                    Context context = (Context) container.get(Context.class);
                    String value;
                    switch (((VersionSource) this.secondary).kind) {
                        case 2:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                // Missing ApplicationInfo yields an empty value rather than a
                                // failure.
                                value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                                break;
                            }
                        case 3:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                value = applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
                                break;
                            }
                        case 4:
                            {
                                int sdkInt = Build.VERSION.SDK_INT;
                                // Checks run in order (tv, watch, automotive, then embedded only
                                // on API 26 or later) and the first match wins; a device with none
                                // of these features gets an empty string.
                                value = context.getPackageManager().hasSystemFeature("android.hardware.type.television")
                                        ? "tv"
                                        : context.getPackageManager().hasSystemFeature("android.hardware.type.watch")
                                        ? "watch"
                                        : context.getPackageManager()
                                        .hasSystemFeature("android.hardware.type.automotive") ? "auto"
                                        : sdkInt >= 26 && context.getPackageManager()
                                        .hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
                                break;
                            }
                        default:
                            {
                                // Default case records the installer's package name; a null result
                                // becomes an empty value, otherwise it goes through
                                // `FirebaseCommonRegistrar.a`.
                                String installerPackageName = context.getPackageManager()
                                        .getInstallerPackageName(context.getPackageName());
                                value = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                                break;
                            }
                    }
                    return new LibraryVersion((String) this.primary, value);
                }
            default:
                {
                    String str = (String) this.primary;
                    ComponentDefinition component = (ComponentDefinition) this.secondary;
                    try {
                        // `primary` names the trace section; `finally` ends it even when the
                        // factory throws, keeping begin and end paired.
                        Trace.beginSection(str);
                        return component.factory.create(container);
                    } finally {
                        Trace.endSection();
                    }
                }
        }
    }

    /**
     * Runs whether the task succeeded or failed; the task itself is not read, only the stored
     * Intent is dispatched.
     */
    @Override
    public void onComplete(Task task) {
        ((IntentDispatcher) this.primary).dispatch((Intent) this.secondary);
    }

    /**
     * Logs the purchase's fields under the "SubsList" tag, starts a consume with its token through
     * the BillingClient in `secondary`, then logs the product list.
     */
    public void logPurchase() {
        Purchase purchase = (Purchase) this.primary;
        BillingManager billingManager = BillingManager.INSTANCE;
        KotlinChecks.checkNotNull(purchase, "purchase");
        JSONObject json = purchase.c;
        // Logs 2 when purchaseState is 4 and 1 for any other value, including a missing one, which
        // defaults to 1.
        Log.d("SubsList", "Purchase State: " + (json.optInt("purchaseState", 1) != 4 ? 1 : 2));
        Log.d("SubsList", "Dev. Payload  : " + json.optString("developerPayload"));
        // A missing "acknowledged" key logs as true.
        Log.d("SubsList", "Acknowledged  : " + json.optBoolean("acknowledged", true));
        Log.d("SubsList", "Auto Renewing : " + json.optBoolean("autoRenewing"));
        String accountId = json.optString("obfuscatedAccountId");
        String profileId = json.optString("obfuscatedProfileId");
        ObfuscatedIds obfuscatedIds = (accountId != null || profileId != null) ? new ObfuscatedIds(accountId, 10) : null;
        Log.d("SubsList", "Account ID    : " + (obfuscatedIds != null ? (String) obfuscatedIds.value : null));
        String orderId = json.optString("orderId");
        // An empty order id is logged as null.
        if (TextUtils.isEmpty(orderId)) {
            orderId = null;
        }
        Log.d("SubsList", "Order ID      : " + orderId);
        Log.d("SubsList", "Purchased Time: " + json.optLong("purchaseTime"));
        Log.d("SubsList", "Package Name  : " + json.optString("packageName"));
        Log.d("SubsList", "Quantity      : " + json.optInt("quantity", 1));
        Log.d("SubsList", "Signature     : " + purchase.b);
        Log.d("SubsList", "Original JSON : " + purchase.a);
        // Prefers the "token" key and falls back to "purchaseToken" when it is absent.
        String purchaseToken = json.optString("token", json.optString("purchaseToken"));
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeParams consumeParams = new ConsumeParams();
        consumeParams.purchaseToken = purchaseToken;
        PurchaseCallback callback = new PurchaseCallback(purchase, 19);
        ((BillingClient) this.secondary).consume(consumeParams, callback);
        Log.d("SubsList", "Products: ".concat(ListZipper.joinToString(purchase.a(), null, null, null, null, 63)));
    }

    /**
     * Removes this key's pending entry under the registry's lock, then passes the task on
     * unchanged so the chain keeps its result.
     */
    @Override
    public Object then(Task task) {
        PendingTaskRegistry pendingTaskRegistry = (PendingTaskRegistry) this.secondary;
        String str = (String) this.primary;
        synchronized (pendingTaskRegistry) {
            ((TaskMap) pendingTaskRegistry.pendingTasks).remove(str);
        }
        return task;
    }

    /**
     * Stores the key in `primary` and the registry in `secondary`, the reverse of the parameter
     * order, because `then` reads them that way.
     */
    public BillingEventHandler(PendingTaskRegistry pendingTaskRegistry, String key) {
        this.kind = 10;
        this.secondary = pendingTaskRegistry;
        this.primary = key;
    }
}

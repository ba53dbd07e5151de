// Stands in for datatransport's SQLiteEventStore, the store of Google's transport runtime. Nothing is logged through
// that runtime here, so the store never holds an event.
package storage;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import events.EventRequest;
import reasons.ErrorReason;

public class EventStore {
    public final EventStoreConfig config = new EventStoreConfig();
    private final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public ArrayList loadEvents(SQLiteDatabase database, EventRequest request, int limit) {
        return new ArrayList();
    }

    // "(1,2,3)" for the ids 1, 2 and 3.
    public static String toIdList(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : ids) {
            list.append(list.length() > 1 ? "," : "").append(id);
        }
        return list.append(')').toString();
    }

    public void recordDropped(long count, ErrorReason reason, String logSource) {
    }
}

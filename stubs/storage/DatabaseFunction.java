package storage;

// Stands in for datatransport's SQLiteEventStore.Function: work done with the store's SQLiteDatabase.
public interface DatabaseFunction {
    Object apply(Object database);
}

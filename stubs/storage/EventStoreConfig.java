package storage;

// Stands in for datatransport's EventStoreConfig: how many events one load takes.
public class EventStoreConfig {
    public final int loadBatchSize = 200;
}

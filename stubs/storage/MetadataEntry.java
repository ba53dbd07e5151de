package storage;

// Stands in for datatransport's SQLiteEventStore.Metadata: one metadata row of an event.
public class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

package priorities;

// Stands in for datatransport's Priority.
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}

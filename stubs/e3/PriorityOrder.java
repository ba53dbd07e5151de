package e3;

// Stands in for Firebase Realtime Database's snapshot.PriorityIndex, the default order. Nothing has a priority in
// the in-memory database, so this order is key order.
public final class PriorityOrder {
    public static final PriorityOrder INSTANCE = new PriorityOrder();

    private PriorityOrder() {
    }
}

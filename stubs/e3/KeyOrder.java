package e3;

// Stands in for Firebase Realtime Database's snapshot.KeyIndex: orderByKey.
public final class KeyOrder {
    public static final KeyOrder INSTANCE = new KeyOrder();

    private KeyOrder() {
    }
}

package dbkey;

// Stands in for Firebase Realtime Database's snapshot.ChildKey as paths use it: one child key.
public class NodeKey {
    public final String key;

    private NodeKey(String key) {
        this.key = key;
    }

    public static NodeKey fromString(String key) {
        return new NodeKey(key);
    }
}

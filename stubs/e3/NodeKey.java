package e3;

// Stands in for Firebase Realtime Database's snapshot.ChildKey as query bounds and node children use it;
// FIRST and LAST are the names below and above every key.
public class NodeKey {
    public static final NodeKey FIRST = new NodeKey("[MIN_NAME]");
    public static final NodeKey LAST = new NodeKey("[MAX_NAME]");
    public final String name;

    public NodeKey(String name) {
        this.name = name;
    }
}

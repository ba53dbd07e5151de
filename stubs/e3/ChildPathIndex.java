package e3;

import W2.DbPath;

// Stands in for Firebase Realtime Database's snapshot.PathIndex: orderByChild, ordering children by the value at path.
public class ChildPathIndex {
    public final DbPath path;

    public ChildPathIndex(DbPath path) {
        this.path = path;
    }
}

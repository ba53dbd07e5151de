// Stands in for Firebase Realtime Database's snapshot.PathIndex: orderByChild, ordering children by the value at path.
package e3;

import W2.DbPath;

public class ChildPathIndex {
    public final DbPath path;

    public ChildPathIndex(DbPath path) {
        this.path = path;
    }
}

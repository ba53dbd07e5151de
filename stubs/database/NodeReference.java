// Stands in for Firebase Realtime Database's DatabaseReference as app/game/FirebaseRootProvider makes it.
package database;

import R2.DbReference;
import W2.DbPath;
import W2.DbRepo;

public class NodeReference extends DbReference {
    public NodeReference(DbRepo repo, DbPath path) {
        super(repo, path);
    }
}

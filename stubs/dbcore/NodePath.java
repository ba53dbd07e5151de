// Stands in for Firebase Realtime Database's core.Path as app/game/FirebaseRootProvider names it.
package dbcore;

import W2.DbPath;

public class NodePath extends DbPath {
    public NodePath(String path) {
        super(path);
    }
}

// Stands in for Firebase Realtime Database's core.Path as app/hexagon/LevelParser.parsePriority names it.
package paths;

import W2.DbPath;

public class ValuePath extends DbPath {
    public ValuePath(String path) {
        super(path);
    }
}

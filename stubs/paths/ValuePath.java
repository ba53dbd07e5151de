package paths;

import W2.DbPath;

// Stands in for Firebase Realtime Database's core.Path as app/hexagon/LevelParser.parsePriority names it.
public class ValuePath extends DbPath {
    public ValuePath(String path) {
        super(path);
    }
}

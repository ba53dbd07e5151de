// Stands in for Firebase Realtime Database's core.Path: the child keys from the root, such as /game/<id>/users.
package W2;

import java.util.ArrayList;
import java.util.Arrays;

import dbkey.NodeKey;

/**
 * Splits a path on "/" and drops empty keys, so "/a//b/" gives [a, b].
 */
public class DbPath {
    public final String[] keys;

    public DbPath(String path) {
        ArrayList<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        this.keys = keys.toArray(new String[0]);
    }

    private DbPath(String[] keys) {
        this.keys = keys;
    }

    public DbPath child(NodeKey key) {
        String[] keys = Arrays.copyOf(this.keys, this.keys.length + 1);
        keys[this.keys.length] = key.key;
        return new DbPath(keys);
    }

    public boolean isEmpty() {
        return keys.length == 0;
    }

    public int size() {
        return keys.length;
    }

    public NodeKey getBack() {
        return isEmpty() ? null : NodeKey.fromString(keys[keys.length - 1]);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}

// Stands in for Firebase Realtime Database's FirebaseDatabaseComponent, FirebaseApp's database component: one
// DatabaseHandle per database for the whole process.
package database;

import java.util.HashMap;

public class DatabaseRegistry {
    private final HashMap<String, DatabaseHandle> handles = new HashMap<>();

    public synchronized DatabaseHandle get(String repoInfo) {
        return handles.computeIfAbsent(repoInfo, DatabaseHandle::new);
    }
}

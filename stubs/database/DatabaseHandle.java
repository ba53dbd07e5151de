// Stands in for Firebase Realtime Database's FirebaseDatabase: one database, known by its repo info (the host of its
// URL). Its repo is made on first use (see app/game/FirebaseRootProvider).
package database;

import W2.DbRepo;

public class DatabaseHandle {
    public final String repoInfo;
    // The real DatabaseConfig holds persistence and logging settings, none of which apply to the in-memory database.
    public final Object config = null;
    public DbRepo repo;

    public DatabaseHandle(String repoInfo) {
        this.repoInfo = repoInfo;
    }
}

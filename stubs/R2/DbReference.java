// Stands in for Firebase Realtime Database's DatabaseReference: a query on a path that also writes there.
package R2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import W2.DbPath;
import W2.DbRepo;
import dbkey.NodeKey;

public class DbReference extends DbQuery {
    public DbReference(DbRepo repo, DbPath path) {
        this.repo = repo;
        this.path = path;
    }

    public DbReference child(String key) {
        return new DbReference(repo, path.child(NodeKey.fromString(key)));
    }

    // Replaces the value at this path (null removes it); the write is done when this returns, and the task
    // completes at once, as the real one does when the server confirms the write.
    public Task<Void> setValue(Object value) {
        repo.setValue(path, value);
        return Tasks.forResult(null);
    }
}

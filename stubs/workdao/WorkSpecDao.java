// Stands in for WorkManager's WorkSpecDao: database = the database it queries.
package workdao;

import androidx.work.impl.WorkDatabase;

public class WorkSpecDao {
    public final WorkDatabase database;

    public WorkSpecDao(WorkDatabase database) {
        this.database = database;
    }
}

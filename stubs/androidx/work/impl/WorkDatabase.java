// Stands in for WorkManager's WorkDatabase (a Room database), with the member names the code uses: b() =
// assertNotSuspendingTransaction (no suspending transactions exist here), m(query, signal) = query.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import roomsql.RoomSql;
import workdao.WorkSpecDao;

public class WorkDatabase {
    private final SQLiteDatabase database;
    private final WorkSpecDao workSpecDao = new WorkSpecDao(this);

    public WorkDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public WorkSpecDao workSpecDao() {
        return workSpecDao;
    }

    public void b() {
    }

    public Cursor m(RoomSql query, CancellationSignal signal) {
        return database.rawQuery(query.sql, new String[0], signal);
    }
}

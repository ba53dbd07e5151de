// Stands in for Room's RoomSQLiteQuery: an SQL query with its number of arguments. Room pools them; this stand-in
// makes a new one each time, so release has nothing to return.
package roomsql;

public final class RoomSql {
    public final String sql;
    public final int argCount;

    private RoomSql(String sql, int argCount) {
        this.sql = sql;
        this.argCount = argCount;
    }

    public static RoomSql acquire(int argCount, String sql) {
        return new RoomSql(sql, argCount);
    }

    public void release() {
    }
}

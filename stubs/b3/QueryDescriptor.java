// Stands in for Firebase Realtime Database's core.view.QuerySpec: a path with the query parameters on it.
package b3;

import W2.DbPath;

public class QueryDescriptor {
    public final DbPath path;
    public final QueryOptions params;

    public QueryDescriptor(DbPath path, QueryOptions params) {
        this.path = path;
        this.params = params;
    }
}

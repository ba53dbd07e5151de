// Stands in for Firebase Realtime Database's core.view.QuerySpec as app/game/JoinGameCallbacks names it.
package dbview;

import W2.DbPath;
import b3.QueryDescriptor;
import b3.QueryOptions;

public class ViewSpec extends QueryDescriptor {
    public ViewSpec(DbPath path, QueryOptions params) {
        super(path, params);
    }
}

// Stands in for Firebase Realtime Database's core.view.QueryParams: the ordering index of a query and its bounds.
// Queries are built by copying these and setting fields, as OneOnOneGame does; no limit is ever set here.
package b3;

import e3.DataNode;
import e3.NodeKey;
import e3.PriorityOrder;

public class QueryOptions {
    // PriorityOrder.INSTANCE, KeyOrder.INSTANCE or a ChildPathIndex.
    public Object index = PriorityOrder.INSTANCE;
    public DataNode startValue;
    public NodeKey startName;
    public DataNode endValue;
    public NodeKey endName;
    public int limitMode;

    public QueryOptions copy() {
        QueryOptions copy = new QueryOptions();
        copy.index = index;
        copy.startValue = startValue;
        copy.startName = startName;
        copy.endValue = endValue;
        copy.endName = endName;
        copy.limitMode = limitMode;
        return copy;
    }

    public boolean hasStart() {
        return startValue != null;
    }

    public boolean hasEnd() {
        return endValue != null;
    }

    public boolean hasLimit() {
        // Always false in this stub, unlike the real QueryParams, which reports a set limit.
        return false;
    }

    public boolean isValid() {
        return !(hasStart() && hasEnd() && hasLimit() && limitMode == 0);
    }
}

// Stands in for Firebase Realtime Database's snapshot.EmptyNode: no value; it is its own (empty) priority.
package treenodes;

import java.util.Collections;

public class EmptyNode extends ChildrenNode {
    protected EmptyNode() {
        super(Collections.emptyMap(), null);
    }

    @Override
    public TreeNode getPriority() {
        return this;
    }
}

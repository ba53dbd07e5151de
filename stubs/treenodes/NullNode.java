// Stands in for Firebase Realtime Database's snapshot.PriorityUtilities.NullPriority(): the empty priority.
package treenodes;

import e3.BlankNode;

public final class NullNode {
    public static final TreeNode PRIORITY_TYPE = BlankNode.INSTANCE;

    private NullNode() {
    }
}

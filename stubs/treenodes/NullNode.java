package treenodes;

import e3.BlankNode;

// Stands in for Firebase Realtime Database's snapshot.PriorityUtilities.NullPriority(): the empty priority.
public final class NullNode {
    public static final TreeNode PRIORITY_TYPE = BlankNode.INSTANCE;

    private NullNode() {
    }
}

// Stands in for Firebase Realtime Database's snapshot.NamedNode: a child with its key.
package treenodes;

import e3.NodeKey;

public class ChildEntry {
    public final NodeKey key;
    public final TreeNode node;

    public ChildEntry(NodeKey key, TreeNode node) {
        this.key = key;
        this.node = node;
    }
}

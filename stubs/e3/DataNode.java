package e3;

import treenodes.TreeNode;

// Stands in for Firebase Realtime Database's snapshot.Node as a query bound (see treenodes.TreeNode).
public interface DataNode extends TreeNode {
}

// Stands in for Firebase Realtime Database's snapshot.Node as a query bound (see treenodes.TreeNode).
package e3;

import treenodes.TreeNode;

public interface DataNode extends TreeNode {
}

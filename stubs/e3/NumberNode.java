// Stands in for Firebase Realtime Database's snapshot.DoubleNode as a query bound.
package e3;

import treenodes.DoubleNode;
import treenodes.TreeNode;

public class NumberNode extends DoubleNode implements DataNode {
    public NumberNode(Double value, TreeNode priority) {
        super(value, priority);
    }
}

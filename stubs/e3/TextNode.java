// Stands in for Firebase Realtime Database's snapshot.StringNode as a query bound.
package e3;

import treenodes.StringNode;
import treenodes.TreeNode;

public class TextNode extends StringNode implements DataNode {
    public TextNode(String value, TreeNode priority) {
        super(value, priority);
    }
}

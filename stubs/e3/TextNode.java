package e3;

import treenodes.StringNode;
import treenodes.TreeNode;

// Stands in for Firebase Realtime Database's snapshot.StringNode as a query bound.
public class TextNode extends StringNode implements DataNode {
    public TextNode(String value, TreeNode priority) {
        super(value, priority);
    }
}

// Stands in for Firebase Realtime Database's snapshot.NodeUtilities.NodeFromJSON (app/hexagon/LevelParser.parsePriority
// calls it so): a node for a plain value.
package nodeutil;

import java.util.Map;
import java.util.TreeMap;

import dberrors.NodeException;
import e3.BlankNode;
import treenodes.BooleanNode;
import treenodes.ChildrenNode;
import treenodes.DoubleNode;
import treenodes.NullNode;
import treenodes.ServerValueNode;
import treenodes.StringNode;
import treenodes.TreeNode;

public final class DialogFactory {
    private DialogFactory() {
    }

    public static TreeNode fromValue(Object value, TreeNode priority) {
        if (value == null) {
            return BlankNode.INSTANCE;
        }
        if (value instanceof String) {
            return new StringNode((String) value, priority);
        }
        if (value instanceof Boolean) {
            return new BooleanNode((Boolean) value, priority);
        }
        if (value instanceof Double || value instanceof Float) {
            return new DoubleNode(((Number) value).doubleValue(), priority);
        }
        if (value instanceof Number) {
            return new ServerValueNode(((Number) value).longValue(), priority);
        }
        // Unlike the Realtime Database's NodeFromJSON, a map's ".value" and ".priority" keys get
        // no special meaning here, and a List is not read but throws below.
        if (value instanceof Map) {
            TreeMap<String, TreeNode> children = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                TreeNode child = fromValue(entry.getValue(), NullNode.PRIORITY_TYPE);
                if (!child.isEmpty()) {
                    children.put(String.valueOf(entry.getKey()), child);
                }
            }
            return children.isEmpty() ? BlankNode.INSTANCE : new ChildrenNode(children, priority);
        }
        throw new NodeException("Failed to parse node with class " + value.getClass());
    }
}

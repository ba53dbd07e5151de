// Stands in for Firebase Realtime Database's snapshot.ChildrenNode: named children, in key order.
package treenodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import e3.NodeKey;

/**
 * Keeps children in plain string order, so "10" sorts before "2", unlike Firebase, which puts
 * integer keys first and orders them numerically.
 */
public class ChildrenNode implements TreeNode {
    private final TreeMap<String, TreeNode> children;
    private final TreeNode priority;

    public ChildrenNode(Map<String, TreeNode> children, TreeNode priority) {
        this.children = new TreeMap<>(children);
        this.priority = priority;
    }

    @Override
    public TreeNode getPriority() {
        return priority;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public boolean isLeaf() {
        return false;
    }

    @Override
    public Object getValue() {
        if (children.isEmpty()) {
            return null;
        }
        HashMap<String, Object> value = new HashMap<>();
        for (Map.Entry<String, TreeNode> child : children.entrySet()) {
            value.put(child.getKey(), child.getValue().getValue());
        }
        return value;
    }

    @Override
    public Iterator<ChildEntry> iterator() {
        ArrayList<ChildEntry> entries = new ArrayList<>();
        for (Map.Entry<String, TreeNode> child : children.entrySet()) {
            entries.add(new ChildEntry(new NodeKey(child.getKey()), child.getValue()));
        }
        return entries.iterator();
    }
}

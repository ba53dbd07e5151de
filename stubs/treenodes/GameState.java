// Stands in for Firebase Realtime Database's snapshot.LeafNode: a value without children; child is its priority.
package treenodes;

import java.util.Collections;
import java.util.Iterator;

public abstract class GameState implements TreeNode {
    public final TreeNode child;

    protected GameState(TreeNode priority) {
        this.child = priority;
    }

    @Override
    public TreeNode getPriority() {
        return child;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    @Override
    public Iterator<ChildEntry> iterator() {
        return Collections.emptyIterator();
    }
}

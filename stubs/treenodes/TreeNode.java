package treenodes;

// Stands in for Firebase Realtime Database's snapshot.Node: a value with its priority (an empty node when it has
// none), iterated as ChildEntry children. The in-memory database keeps plain values; nodes serve as query bounds
// and in app/hexagon/LevelParser's priority and size helpers.
public interface TreeNode extends Iterable<ChildEntry> {
    TreeNode getPriority();

    boolean isEmpty();

    boolean isLeaf();

    // The plain value: Double, Long, String, Boolean, a Map of the children's values, or null.
    Object getValue();
}

package treenodes;

// Stands in for Firebase Realtime Database's snapshot.LongNode.
public class ServerValueNode extends GameState {
    public final long value;

    public ServerValueNode(long value, TreeNode priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}

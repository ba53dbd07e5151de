package treenodes;

// Stands in for Firebase Realtime Database's snapshot.DoubleNode.
public class DoubleNode extends GameState {
    public final Double value;

    public DoubleNode(Double value, TreeNode priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}

package treenodes;

// Stands in for Firebase Realtime Database's snapshot.BooleanNode.
public class BooleanNode extends GameState {
    public final Boolean value;

    public BooleanNode(Boolean value, TreeNode priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}

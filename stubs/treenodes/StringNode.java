package treenodes;

// Stands in for Firebase Realtime Database's snapshot.StringNode.
public class StringNode extends GameState {
    public final String value;

    public StringNode(String value, TreeNode priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}

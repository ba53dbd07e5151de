package e3;

import treenodes.EmptyNode;

// Stands in for Firebase Realtime Database's snapshot.EmptyNode.Empty(): no value, and no priority.
public class BlankNode extends EmptyNode implements DataNode {
    public static final BlankNode INSTANCE = new BlankNode();

    private BlankNode() {
    }
}

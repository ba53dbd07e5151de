// Stands in for Firebase Realtime Database's snapshot.EmptyNode.Empty(): no value, and no priority.
package e3;

import treenodes.EmptyNode;

public class BlankNode extends EmptyNode implements DataNode {
    public static final BlankNode INSTANCE = new BlankNode();

    private BlankNode() {
    }
}

// Stand-in for the shadow state of Material's MaterialShapeDrawable (private there) that the library copy
// app/shape/CornerPathBuilder fills. Nothing in the app calls it.
package app.shape;

import java.util.BitSet;

public final class ClipState {
    public final BitSet clipBits = new BitSet(8);
    public final ClipPath[] cornerOperations = new ClipPath[4];
    public final ClipPath[] edgeOperations = new ClipPath[4];
}

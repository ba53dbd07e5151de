// Stand-in for Material's ShapeAppearanceModel as the library copy app/shape/CornerPathBuilder uses it (the real
// fields are package-private). Nothing in the app calls it.
package app.shape;

import app.anim.AnimationUtils;
import app.anim.ShapeStyle;

public final class ShapeAppearanceModel {
    public CornerSize topLeftSize;
    public CornerSize topRightSize;
    public CornerSize bottomRightSize;
    public CornerSize bottomLeftSize;
    public AnimationUtils topLeftCorner;
    public AnimationUtils topRightCorner;
    public AnimationUtils bottomRightCorner;
    public AnimationUtils bottomLeftCorner;
    public ShapeStyle topEdge;
    public ShapeStyle rightEdge;
    public ShapeStyle bottomEdge;
    public ShapeStyle leftEdge;
}

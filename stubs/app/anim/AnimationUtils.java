// Stand-in for Material's CornerTreatment as the library copy app/shape/CornerPathBuilder uses it. Like Material's
// base class it adds nothing to the corner's path. Nothing in the app calls it.
package app.anim;

import app.path.EdgeSegment;

public class AnimationUtils {
    public void buildCornerPath(EdgeSegment corner, float interpolation, float size) {
    }
}

// Stand-in for Material's ShapePath.ShadowCompatOperation as the library copy app/shape/CornerPathBuilder makes it:
// a copy of a path's shadow segments with the matrix that places them. Nothing in the app calls it.
package app.shape;

import android.graphics.Matrix;

import java.util.ArrayList;

public final class ClipPath {
    public final ArrayList operations;
    public final Matrix matrix;

    public ClipPath(ArrayList operations, Matrix matrix) {
        this.operations = operations;
        this.matrix = matrix;
    }
}

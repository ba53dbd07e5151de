/*
 * Builds the outline of a rectangle whose corners and edges come from a ShapeAppearanceModel,
 * writing it into a caller's Path. For each of the four corners, the corner style fills an
 * EdgeSegment, and a translate-and-rotate matrix places that segment at its rectangle corner. The
 * corners are then joined by straight edges. An edge whose geometry crosses the shape of a
 * neighbouring corner goes into a separate interior path, which is unioned into the result at the
 * end. When a ResultHolder is given, its owner ClipState receives copies of the shadow operations
 * for each corner and edge. All scratch paths, matrices and arrays belong to the instance and are
 * reused on every call, so calls on one instance must not overlap.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.anim.AnimationUtils;
import app.anim.ShapeStyle;
import app.path.EdgeSegment;
import app.util.ResultHolder;

import java.util.ArrayList;
import java.util.BitSet;

public final class CornerPathBuilder {
    /**
     * One segment per corner, indexed 0 top-right, 1 bottom-right, 2 bottom-left and 3 top-left,
     * and refilled on every appendPath.
     */
    public final EdgeSegment[] cornerTreatments;

    /**
     * Maps corner-local coordinates onto the rectangle corner by rotating by (i + 1) * 90 degrees
     * and then translating.
     */
    public final Matrix[] cornerMatrices;
    /**
     * Start at the mapped end of corner i with the same rotation, so the local x axis runs along
     * the edge towards the next corner.
     */
    public final Matrix[] edgeMatrices;
    public final android.graphics.PointF tempPoint;

    public final android.graphics.Path interiorPath;
    public final android.graphics.Path boundsPath;
    public final EdgeSegment tempEdge;

    /**
     * Two-element scratch buffers for Matrix.mapPoints; their contents are overwritten by each
     * mapping.
     */
    public final float[] tempPoints;
    public final float[] nextPoint;
    public final android.graphics.Path edgeClipPath;

    public final android.graphics.Path intersectPath;

    /**
     * Final and set to true in the only constructor, so the overlap test in appendPath always
     * runs.
     */
    public final boolean clipEnabled;

    public CornerPathBuilder() {
        this.cornerTreatments = new EdgeSegment[4];
        this.cornerMatrices = new Matrix[4];
        this.edgeMatrices = new Matrix[4];
        this.tempPoint = new android.graphics.PointF();
        this.interiorPath = new Path();
        this.boundsPath = new Path();
        this.tempEdge = new EdgeSegment();
        this.tempPoints = new float[2];
        this.nextPoint = new float[2];
        this.edgeClipPath = new Path();
        this.intersectPath = new Path();

        this.clipEnabled = true;

        // All four slots are filled here, so appendPath can index any corner without a null check.
        for(int i = 0; i < 4; ++i) {
            this.cornerTreatments[i] = new EdgeSegment();
            this.cornerMatrices[i] = new Matrix();
            this.edgeMatrices[i] = new Matrix();
        }

    }

    public final void appendPath(
            ShapeAppearanceModel shapeAppearanceModel,
            float interpolation,
            RectF actual,
            ResultHolder pathListener,
            Path path
    ) {
        // Rewinding clears the caller's path, so anything it held before the call is lost.
        path.rewind();
        Path interiorPath = this.interiorPath;
        interiorPath.rewind();
        Path boundsPath = this.boundsPath;
        boundsPath.rewind();
        // The plain rectangle, kept for the DIFFERENCE operation applied to overlapping edges.
        boundsPath.addRect(actual, android.graphics.Path.Direction.CW);

        // Corners are indexed clockwise starting at the top right.
        for (int i = 0; i < 4; ++i) {
            CornerSize cornerSize;
            switch (i) {

                case 3:
                    cornerSize = shapeAppearanceModel.topLeftSize;
                    break;
                case 2:
                    cornerSize = shapeAppearanceModel.bottomLeftSize;
                    break;
                case 1:
                    cornerSize = shapeAppearanceModel.bottomRightSize;
                    break;
                case 0:
                default:
                    cornerSize = shapeAppearanceModel.topRightSize;
            }


            AnimationUtils animationUtils;
            switch (i) {
                case 3:
                    animationUtils = shapeAppearanceModel.topLeftCorner;
                    break;
                case 2:
                    animationUtils = shapeAppearanceModel.bottomLeftCorner;
                    break;
                case 1:
                    animationUtils = shapeAppearanceModel.bottomRightCorner;
                    break;
                case 0:
                default:
                    animationUtils = shapeAppearanceModel.topRightCorner;
            }

            animationUtils.getClass();
            // The corner size is resolved against actual, so a size that depends on the bounds
            // scales with the rectangle.
            animationUtils.buildCornerPath(this.cornerTreatments[i], interpolation, cornerSize.getSize(actual));
            int nextIndex = (i + 1) % 4;
            // For example, i = 0 gives nextIndex 1 and 90 degrees, and i = 3 gives nextIndex 0 and
            // 0 degrees, so the four corners turn by 90, 180, 270 and 0 degrees.
            float edgeAngle = (float) (nextIndex * 90);
            this.cornerMatrices[i].reset();

            switch (i) {
                case 3:
                    tempPoint.set(actual.left, actual.top);
                    break;
                case 2:
                    tempPoint.set(actual.left, actual.bottom);
                    break;
                case 1:
                    tempPoint.set(actual.right, actual.bottom);
                    break;
                case 0:
                default:
                    tempPoint.set(actual.right, actual.top);

            }

            this.cornerMatrices[i].setTranslate(tempPoint.x, tempPoint.y);
            // preRotate makes the rotation apply to local points before the translation, so the
            // local origin lands exactly on the rectangle corner.
            this.cornerMatrices[i].preRotate(edgeAngle);
            float[] tempPoints = this.tempPoints;
            tempPoints[0] = cornerTreatments[i].endX;
            tempPoints[1] = cornerTreatments[i].endY;
            // The mapped end of this corner becomes the origin of the edge that follows it.
            cornerMatrices[i].mapPoints(tempPoints);

            edgeMatrices[i].reset();
            edgeMatrices[i].setTranslate(tempPoints[0], tempPoints[1]);
            edgeMatrices[i].preRotate(edgeAngle);

        }

        // This runs as a second pass because each edge needs the matrix of the next corner, which
        // the first pass has to compute for all four corners first.
        for(int i = 0; i < 4; ++i) {
            EdgeSegment cornerTreatment = cornerTreatments[i];
            cornerTreatment.getClass();
            // A corner treatment starts at local (0, startY); mapping that point gives where the
            // outline enters this corner.
            tempPoints[0] = 0.0f;
            tempPoints[1] = cornerTreatment.startY;
            cornerMatrices[i].mapPoints(tempPoints);

            // The first corner starts the subpath, and each later corner is joined by a straight
            // line from where the previous edge ended.
            if (i == 0) {
                path.moveTo(tempPoints[0], tempPoints[1]);

            } else {
                path.lineTo(tempPoints[0], tempPoints[1]);

            }

            cornerTreatments[i].applyToPath(cornerMatrices[i], path);

            if (pathListener != null) {

                EdgeSegment shadowCornerTreatment = this.cornerTreatments[i];
                Matrix corner = this.cornerMatrices[i];

                ClipState clipState = (ClipState) pathListener.owner;
                BitSet clipBits = clipState.clipBits;
                shadowCornerTreatment.getClass();
                // Bits 0 to 3 stand for corners and bits 4 to 7 for edges; each bit is cleared
                // once its operations are stored.
                clipBits.set(i, false);

                shadowCornerTreatment.addConnectingShadow(shadowCornerTreatment.endAngle);
                // The matrix and the list of operations are copied because the scratch segment and
                // matrix are refilled on the next call; the list copy is shallow.
                Matrix matrix = new Matrix(corner);
                ArrayList clipPath = new ArrayList<>((ArrayList) shadowCornerTreatment.shadowOperations);
                ClipPath clipPath1 = new ClipPath(clipPath, matrix);
                clipState.cornerOperations[i] = clipPath1;
            }

            int nextIndex = (i + 1) % 4;
            EdgeSegment treatment = this.cornerTreatments[i];
            this.tempPoints[0] = treatment.endX;
            this.tempPoints[1] = treatment.endY;
            this.cornerMatrices[i].mapPoints(tempPoints);
            treatment = this.cornerTreatments[nextIndex];
            treatment.getClass();
            this.nextPoint[0] = 0.0f;
            this.nextPoint[1] = treatment.startY;
            this.cornerMatrices[nextIndex].mapPoints(nextPoint);
            // The distance from this corner's mapped end to the next corner's mapped start, less
            // 0.001 and never below 0; for example, (100, 10) to (100, 90) gives 79.999.
            float edgeLength = Math.max(
                    (float) Math.hypot(this.tempPoints[0] - nextPoint[0], this.tempPoints[1] - nextPoint[1]) - 0.001f,
                    0.0f
            );
            EdgeSegment currentCorner = this.cornerTreatments[i];
            this.tempPoints[0] = currentCorner.endX;
            this.tempPoints[1] = currentCorner.endY;
            this.cornerMatrices[i].mapPoints(this.tempPoints);
            if (i != 1 && i != 3) {
                Math.abs(actual.centerY() - this.tempPoints[1]);
            } else {
                Math.abs(actual.centerX() - this.tempPoints[0]);
            }

            // tempEdge is shared by all four edges and is reset before each one gets its single
            // straight line of length edgeLength along the local x axis.
            this.tempEdge.reset(0.0f, 270.0f, 0.0f);

            ShapeStyle edge;
            switch (i) {
                case 3:
                    edge = shapeAppearanceModel.topEdge;
                    break;
                case 2:
                    edge = shapeAppearanceModel.leftEdge;
                    break;
                case 1:
                    edge = shapeAppearanceModel.bottomEdge;
                    break;
                case 0:
                default:
                    edge = shapeAppearanceModel.rightEdge;
            }

            edge.getClass();
            this.tempEdge.lineTo(edgeLength, 0.0f);
            edgeClipPath.reset();
            this.tempEdge.applyToPath(this.edgeMatrices[i], this.edgeClipPath);
            // hasVisibleIntersection replaces edgeClipPath with its intersection, so the second
            // test, which runs only when the first returns false, works on that reduced path.
            if (clipEnabled && (hasVisibleIntersection(this.edgeClipPath, i) || hasVisibleIntersection(this.edgeClipPath, nextIndex))) {
                edgeClipPath.op(edgeClipPath, boundsPath, android.graphics.Path.Op.DIFFERENCE);
                this.tempPoints[0] = 0.0f;
                this.tempPoints[1] = this.tempEdge.startY;
                edgeMatrices[i].mapPoints(tempPoints);
                // An overlapping edge becomes its own subpath in interiorPath instead of
                // continuing the main outline.
                interiorPath.moveTo(tempPoints[0], tempPoints[1]);
                this.tempEdge.applyToPath(this.edgeMatrices[i], interiorPath);

            } else {
                // An edge with no overlap simply continues the main outline, connecting to the
                // next corner's lineTo.
                this.tempEdge.applyToPath(this.edgeMatrices[i], path);

            }

            if (pathListener != null) {
                Matrix edgeMatrix = this.edgeMatrices[i];

                ClipState clipState = (ClipState) pathListener.owner;
                clipState.clipBits.set(i + 4, false);

                tempEdge.addConnectingShadow(tempEdge.endAngle);
                Matrix matrix = new Matrix(edgeMatrix);
                ArrayList clipPath = new ArrayList<>((ArrayList) tempEdge.shadowOperations);
                ClipPath clipPath1 = new ClipPath(clipPath, matrix);
                clipState.edgeOperations[i] = clipPath1;

            }

        }

        // Both paths are closed, and the union is applied only when interiorPath holds at least
        // one edge.
        path.close();
        interiorPath.close();
        if (!interiorPath.isEmpty()) {
            path.op(interiorPath, android.graphics.Path.Op.UNION);
        }

    }

    /**
     * Draws corner cornerIndex into intersectPath, intersects clip with it in place and returns
     * true when the bounds of the result are not empty; the clip path passed in is changed by the
     * call.
     */
    public final boolean hasVisibleIntersection(Path clip, int cornerIndex) {
        Path intersectedPath = this.intersectPath;
        intersectedPath.reset();
        this.cornerTreatments[cornerIndex].applyToPath(this.cornerMatrices[cornerIndex], intersectedPath);
        RectF bounds = new RectF();
        // The bounds are recomputed after the intersection, so only the value computed after
        // clip.op decides the result.
        clip.computeBounds(bounds, true);
        intersectedPath.computeBounds(bounds, true);
        clip.op(intersectedPath, Path.Op.INTERSECT);
        clip.computeBounds(bounds, true);
        return !bounds.isEmpty() || (bounds.width() > 1.0f && bounds.height() > 1.0f);

    }

}

// Stand-in for Material's ShapePath as the library copy app/shape/CornerPathBuilder uses it: a run of straight
// segments in a local frame, with the segments a shadow would follow. Nothing in the app calls it.
package app.path;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class EdgeSegment {
    public float startY;
    public float endX;
    public float endY;
    public float currentAngle;
    public float endAngle;
    public final ArrayList<float[]> points = new ArrayList<>();
    public final ArrayList<float[]> shadowOperations = new ArrayList<>();

    public void reset(float startY, float startAngle, float sweepAngle) {
        this.startY = startY;
        this.endX = 0.0f;
        this.endY = startY;
        this.currentAngle = startAngle;
        this.endAngle = (startAngle + sweepAngle) % 360.0f;
        points.clear();
        shadowOperations.clear();
    }

    public void lineTo(float x, float y) {
        points.add(new float[]{x, y});
        shadowOperations.add(new float[]{endX, endY, x, y});
        endX = x;
        endY = y;
    }

    public void applyToPath(Matrix matrix, Path path) {
        float[] point = new float[2];
        for (float[] p : points) {
            point[0] = p[0];
            point[1] = p[1];
            matrix.mapPoints(point);
            path.lineTo(point[0], point[1]);
        }
    }

    /**
     * Only sets the angle; Material's ShapePath also adds a connecting shadow arc.
     */
    public void addConnectingShadow(float angle) {
        currentAngle = angle;
    }
}

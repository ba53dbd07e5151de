// Stands in for the chart library's value set: its positions, and the same set at other positions.
package chartvalues;

public class ChartValues {
    public final float[] values;

    public ChartValues(float[] values) {
        this.values = values;
    }

    public ChartValues resample(float[] positions) {
        return new ChartValues(positions);
    }
}

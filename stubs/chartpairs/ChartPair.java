// Stands in for the chart library's pair of values (start and end of a segment).
package chartpairs;

public class ChartPair {
    public final Object first;
    public final Object second;

    public ChartPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

// Stands in for the chart library's data reader: the pairs of values it reads.
package chartmodel;

import java.util.List;

import chartpairs.ChartPair;

public class ChartReader {
    public final List<ChartPair> entries;

    public ChartReader(List<ChartPair> entries) {
        this.entries = entries;
    }
}

// Stands in for the chart library's data reader under the name the bar, stacked and scatter builders use.
package chartmodel;

import java.util.List;

import chartpairs.ChartPair;

public class BarDataset extends ChartReader {
    public BarDataset(List<ChartPair> entries) {
        super(entries);
    }
}

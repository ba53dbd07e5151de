// Stands in for the chart library's stacked chart data: its pairs.
package chartdata;

import java.util.List;

public class BarChartData {
    public final List values;

    public BarChartData(List values) {
        this.values = values;
    }
}

// Stands in for the chart library's chart data: its kind (0 line, 1 combined, 2 scatter, 3 candle) and its pairs.
package chartdata;

import java.util.List;

public class ChartData {
    public final int kind;
    public final List values;

    public ChartData(int kind, List values) {
        this.kind = kind;
        this.values = values;
    }
}

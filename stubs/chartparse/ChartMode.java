// Stands in for the chart library's value kinds a chart is built with.
package chartparse;

public class ChartMode {
    public static final ChartMode LINE = new ChartMode();
    public static final ChartMode STACKED = new ChartMode();
    public static final ChartMode SCATTER = new ChartMode();
    public static final ChartMode CANDLE = new ChartMode();
}

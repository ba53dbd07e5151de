// Stands in for the chart library's combined-chart value kind, with the index of its secondary data.
package chartparse;

public class ChartSettings extends ChartMode {
    public int mode;
}

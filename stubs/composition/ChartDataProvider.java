// Stands in for the chart library's composition, which the chart data is built for.
package composition;

public class ChartDataProvider {
}

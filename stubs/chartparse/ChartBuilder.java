// Stands in for the chart library's builder: the reader's pairs, as a new list the caller may change.
package chartparse;

import java.util.ArrayList;
import java.util.List;

import chartmodel.ChartReader;
import composition.ChartDataProvider;

public final class ChartBuilder {
    private ChartBuilder() {
    }

    public static List build(ChartReader reader, ChartDataProvider provider, float scale, ChartMode mode,
            boolean multiDimensional) {
        return new ArrayList(reader.entries);
    }
}

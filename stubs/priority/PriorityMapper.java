// Stands in for datatransport's PriorityMapping: a stored priority number back to its Priority.
package priority;

import priorities.EventPriority;

public final class PriorityMapper {
    private PriorityMapper() {
    }

    public static EventPriority fromValue(int value) {
        if (value < 0 || value >= EventPriority.values().length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return EventPriority.values()[value];
    }
}

// Stands in for the ArrayMap of firebase-messaging's RequestDeduplicator.
package maps;

import androidx.collection.ArrayMap;

public class TaskMap extends ArrayMap {
}

package maps;

import androidx.collection.ArrayMap;

// Stands in for the ArrayMap of firebase-messaging's RequestDeduplicator.
public class TaskMap extends ArrayMap {
}

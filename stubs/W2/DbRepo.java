// Stands in for Firebase Realtime Database's core.Repo, and is here the database itself: held in memory and
// shared by the process (one per database URL, kept by database.DatabaseRegistry). Values are a tree of sorted
// maps with Long, Double, String and Boolean leaves. Each value listener gets a snapshot on the Android main
// looper, as Firebase delivers them: once when it is added, then after each write that changes what it sees.
package W2;

import android.os.Handler;
import android.os.Looper;

import java.time.Clock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

import R2.DbReference;
import b3.QueryOptions;
import database.DatabaseFailure;
import e3.ChildPathIndex;
import e3.KeyOrder;

public class DbRepo {
    // Firebase's key order: keys that are 32-bit integers first, by value, then the others as strings.
    private static final Comparator<String> KEYS = (a, b) -> {
        Integer x = integer(a), y = integer(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        return x != null ? -1 : y != null ? 1 : a.compareTo(b);
    };

    // The server clock: push keys take their time from it, and a {".sv": "timestamp"} value is written as its time.
    public final Clock clock = Clock.systemUTC();
    private Object root;
    private final ArrayList<EventRegistration> registrations = new ArrayList<>();

    public synchronized void register(EventRegistration registration) {
        registrations.add(registration);
        tell(registration);
    }

    public synchronized void unregister(ValueEventListener listener, DbPath path) {
        registrations.removeIf(r -> r.listener == listener && Arrays.equals(r.spec.path.keys, path.keys));
    }

    public synchronized void setValue(DbPath path, Object value) {
        root = put(root, path.keys, 0, normalize(value));
        for (EventRegistration registration : new ArrayList<>(registrations)) {
            // A write changes what a listener sees when one path lies within the other.
            if (within(path.keys, registration.spec.path.keys) || within(registration.spec.path.keys, path.keys)) {
                tell(registration);
            }
        }
    }

    private static boolean within(String[] path, String[] outer) {
        return path.length >= outer.length && Arrays.equals(Arrays.copyOf(path, outer.length), outer);
    }

    private void tell(final EventRegistration registration) {
        Object value = query(valueAt(root, registration.spec.path.keys), registration.spec.params);
        if (registration.told && Objects.equals(value, registration.lastValue)) {
            return;
        }
        registration.told = true;
        registration.lastValue = value;
        final DataSnapshot snapshot = new DataSnapshot(new DbReference(this, registration.spec.path), value);
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean registered;
            synchronized (this) {
                registered = registrations.contains(registration);
            }
            if (registered) {
                registration.listener.onDataChange(snapshot);
            }
        });
    }

    // Trees are never changed in place: a write copies the maps along its path, so snapshots stay as they were.
    private static Object put(Object node, String[] keys, int at, Object value) {
        if (at == keys.length) {
            return value;
        }
        TreeMap<String, Object> children = new TreeMap<>(KEYS);
        if (node instanceof Map) {
            children.putAll((Map<String, Object>) node);
        }
        Object child = put(children.get(keys[at]), keys, at + 1, value);
        if (child == null) {
            children.remove(keys[at]);
        } else {
            children.put(keys[at], child);
        }
        return children.isEmpty() ? null : children;
    }

    private static Object valueAt(Object node, String[] keys) {
        for (String key : keys) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
        }
        return node;
    }

    private Object normalize(Object value) {
        if (value instanceof List) {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                map.put(String.valueOf(i), list.get(i));
            }
            value = map;
        }
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) {
                return clock.millis();
            }
            TreeMap<String, Object> children = new TreeMap<>(KEYS);
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) {
                    children.put(String.valueOf(entry.getKey()), child);
                }
            }
            return children.isEmpty() ? null : children;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        // Only these value types are taken here, whereas Firebase also converts plain Java objects
        // through their getters and public fields.
        throw new DatabaseFailure("Failed to store a value of " + value.getClass() + " in the database");
    }

    // The children of value that the query keeps, in its order; the value itself when the query neither orders
    // by a child nor bounds (the default priority order is key order here: nothing has a priority).
    private static Object query(Object value, QueryOptions params) {
        if (!(params.index instanceof ChildPathIndex) && !params.hasStart() && !params.hasEnd()) {
            return value;
        }
        if (!(value instanceof Map)) {
            return null;
        }
        ArrayList<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) value).entrySet());
        children.removeIf(child -> {
            Object order = orderValue(params, child);
            return params.hasStart() && compare(order, params.startValue.getValue()) < 0
                    || params.hasEnd() && compare(order, params.endValue.getValue()) > 0;
        });
        children.sort((a, b) -> {
            int order = compare(orderValue(params, a), orderValue(params, b));
            return order != 0 ? order : KEYS.compare(a.getKey(), b.getKey());
        });
        LinkedHashMap<String, Object> kept = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            kept.put(child.getKey(), child.getValue());
        }
        return kept.isEmpty() ? null : kept;
    }

    private static Object orderValue(QueryOptions params, Map.Entry<String, Object> child) {
        if (params.index instanceof ChildPathIndex) {
            return valueAt(child.getValue(), ((ChildPathIndex) params.index).path.keys);
        }
        // Under key order, bounds and sorting compare keys as plain strings, so "10" comes before
        // "9". Firebase puts integer keys first, by value.
        return params.index == KeyOrder.INSTANCE ? child.getKey() : null;
    }

    // Firebase's value order: null, false, true, numbers, strings, then objects.
    private static int compare(Object a, Object b) {
        int order = Integer.compare(rank(a), rank(b));
        if (order != 0) {
            return order;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a instanceof String ? ((String) a).compareTo((String) b) : 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        }
        return value instanceof Number ? 3 : value instanceof String ? 4 : 5;
    }

    private static Integer integer(String key) {
        try {
            return key.matches("-?[1-9][0-9]*|0") ? Integer.valueOf(key) : null;
        } catch (NumberFormatException tooLong) {
            return null;
        }
    }
}

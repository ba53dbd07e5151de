// Stands in for Firebase Realtime Database's DataSnapshot: the value at a reference as a listener receives it.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import R2.DbReference;

public class DataSnapshot {
    private final DbReference ref;
    // The stored tree: sorted maps of children with Long, Double, String and Boolean leaves, never changed.
    private final Object value;

    public DataSnapshot(DbReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.path.isEmpty() ? null : ref.path.getBack().key;
    }

    public DbReference getRef() {
        return ref;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String key) {
        // The value is looked up as a single key, so a slash-separated path finds nothing here,
        // unlike the real child.
        return new DataSnapshot(ref.child(key), value instanceof Map ? ((Map) value).get(key) : null);
    }

    // Children in the query's order (key order unless the query orders them otherwise).
    public Iterable<DataSnapshot> getChildren() {
        ArrayList<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child(entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    // As Firebase gives it: a Map, or a List where the keys are 0..n with at most half missing, or a Long, Double,
    // String, Boolean, or null.
    public Object getValue() {
        return toJava(value);
    }

    private static Object toJava(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> children = (Map<String, Object>) value;
        int max = -1;
        for (String key : children.keySet()) {
            int index = index(key);
            if (index < 0) {
                max = Integer.MAX_VALUE;
                break;
            }
            max = Math.max(max, index);
        }
        if (max < 2 * children.size()) {
            ArrayList<Object> list = new ArrayList<>(Collections.nCopies(max + 1, null));
            for (Map.Entry<String, Object> entry : children.entrySet()) {
                list.set(index(entry.getKey()), toJava(entry.getValue()));
            }
            return list;
        }
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            map.put(entry.getKey(), toJava(entry.getValue()));
        }
        return map;
    }

    // The array index a key stands for, or -1 when it is not a plain non-negative integer.
    private static int index(String key) {
        if (!key.matches("0|[1-9][0-9]{0,8}")) {
            return -1;
        }
        return Integer.parseInt(key);
    }
}

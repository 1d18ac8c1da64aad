// Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database), which is not served here:
// an immutable view of one node read from the settings file.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The last path segment of this node, or null for the root. */
    public String getKey() {
        return key;
    }

    /** Long, Double, String, Boolean, Map or List, or null if the node does not exist. */
    public Object getValue() {
        return value;
    }

    /** The direct children of this node, in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(String.valueOf(entry.getKey()), entry.getValue()));
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                children.add(new DataSnapshot(String.valueOf(i), list.get(i)));
            }
        }
        return children;
    }

    static Object childValue(Object parent, String childKey) {
        if (parent instanceof Map) {
            return ((Map<?, ?>) parent).get(childKey);
        }
        if (parent instanceof List) {
            List<?> list = (List<?>) parent;
            try {
                int index = Integer.parseInt(childKey);
                return index >= 0 && index < list.size() ? list.get(index) : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}

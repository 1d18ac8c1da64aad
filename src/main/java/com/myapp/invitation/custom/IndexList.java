package com.myapp.invitation.custom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A list that also remembers the index of each item's key. Adding an item under a key that is
 * already present replaces that item in place.
 */
public class IndexList<T> {
    private final ArrayList<T> items = new ArrayList<>();
    private final HashMap<String, Integer> indexes = new HashMap<>();

    public void add(T item, String key) {
        Integer index = indexes.get(key);
        if (index != null) {
            items.set(index, item);
        } else {
            indexes.put(key, items.size());
            items.add(item);
        }
    }

    public void clear() {
        items.clear();
        indexes.clear();
    }

    public T get(int index) {
        return items.get(index);
    }

    /**
     * -1 when no item has this key.
     */
    public int getIndexByKey(String key) {
        Integer index = indexes.get(key);
        return index != null ? index : -1;
    }

    public int size() {
        return items.size();
    }
}

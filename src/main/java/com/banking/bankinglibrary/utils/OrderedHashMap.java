package com.banking.bankinglibrary.utils;

import java.util.LinkedHashMap;

/**
 * A map in insertion order that holds at most its capacity: adding beyond it removes the oldest
 * keys through {@link #removeKey}, so subclasses can release what they drop.
 */
public class OrderedHashMap<K, V> extends LinkedHashMap<K, V> {
    private static final long serialVersionUID = 1L;

    private final int capacity;

    public OrderedHashMap(int capacity) {
        super(capacity);
        this.capacity = capacity;
    }

    @Override
    public V put(K key, V value) {
        V previous = super.put(key, value);
        while (size() > capacity) {
            removeKey(keySet().iterator().next());
        }
        return previous;
    }

    public void removeKey(K key) {
        remove(key);
    }
}

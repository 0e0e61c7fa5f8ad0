/*
 * A key and value pair fixed at construction. It accepts null for either, and setValue always
 * throws UnsupportedOperationException, so the pair cannot change after creation.
 */
package ru.valnovia.apps.viju;

import java.io.Serializable;

public class ImmutableEntry<K, V> extends BaseMapEntry<K, V> implements Serializable {
    private static final long serialVersionUID = 0;
    public final K key;
    public final V value;

    public ImmutableEntry(K k, V v) {
        this.key = k;
        this.value = v;
    }

    @Override
    public final K getKey() {
        return this.key;
    }

    @Override
    public final V getValue() {
        return this.value;
    }

    @Override
    public final V setValue(V v) {
        throw new UnsupportedOperationException();
    }
}

package ru.valnovia.apps.viju;

import androidx.collection.ArrayMap;

/**
 * androidx's array-backed map under the name SerializerCache uses.
 */
public class SimpleMap<K, V> extends ArrayMap<K, V> {
}

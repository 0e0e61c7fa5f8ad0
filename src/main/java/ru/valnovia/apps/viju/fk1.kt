package ru.valnovia.apps.viju

import kotlinx.serialization.builtins.MapSerializer

/**
 * Serializer of a map (read back as a LinkedHashMap, in the order of the input) with keys written
 * by [key] and values by [value]. [kind] names the map kind of the call site: 1 is a linked map.
 */
class fk1<K, V>(key: vw1<K>, value: vw1<V>, kind: Int) :
    vw1<Map<K, V>> by vw1.of(MapSerializer(vw1.library(key), vw1.library(value)))

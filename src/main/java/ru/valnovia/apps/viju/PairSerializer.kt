/*
 * Serializes a Pair as a class named "kotlin.Pair" whose elements are first and second, in that
 * order, described by the key and value serializers. getFirst, getSecond and createPair give the
 * base class its way into and out of a Pair.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

class PairSerializer<K, V>(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>) :
    BaseKeyValueSerializer<K, V, Pair<K, V>>(keySerializer, valueSerializer) {

    override fun getFirst(element: Pair<K, V>): K = element.first

    override fun getSecond(element: Pair<K, V>): V = element.second

    override fun createPair(first: K, second: V): Pair<K, V> = first to second

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlin.Pair") {
        element("first", keySerializer.descriptor)
        element("second", valueSerializer.descriptor)
    }
}

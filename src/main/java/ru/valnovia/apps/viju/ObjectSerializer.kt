/*
 * Serializer for one fixed value. Encoding writes an empty object structure. Decoding reads such a
 * structure and returns the value passed to the constructor, whatever the input held. The
 * descriptor is an OBJECT kind with no elements.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

class ObjectSerializer<T>(serialName: String, private val value: T) : KSerializer<T> {

    private var classAnnotations: List<Annotation> = emptyList()

    /**
     * Built on first use. With PUBLICATION, threads may race to build it, but all of them get the
     * first stored result.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor(serialName, StructureKind.OBJECT, *emptyArray()) { annotations = classAnnotations }
    }

    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) { value }

    override fun serialize(encoder: Encoder, value: T) { encoder.encodeStructure(descriptor) { } }
}

package ru.valnovia.apps.viju

/**
 * Descriptor of a class serialized by a hand-written [serializer]: elements are added in index
 * order with add(name, isOptional) or addElement; their descriptors come from the serializer's getSinks() (or
 * d() / childSerializers() of the other serializer families).
 */
class DescriptorBase(
    serialName: String,
    serializer: Channels<*>?,
    elementsCount: Int,
) : d03(serialName, elementsCount, serializer?.let { { childDescriptors(it) } }) {
    fun add(name: String, isOptional: Boolean) {
        m(name, isOptional)
    }

    fun addElement(name: String, isOptional: Boolean = false) {
        m(name, isOptional)
    }

    private companion object {
        fun childDescriptors(serializer: Channels<*>): List<SerialDescriptor> = when (serializer) {
            is GeneratedChannels<*> -> serializer.getSinks().map { it.descriptor }
            is GeneratedSerializer<*> -> serializer.d().map { it.descriptor }
            is kotlinx.serialization.internal.GeneratedSerializer<*> -> serializer.childSerializers().map { it.descriptor }
            else -> emptyList()
        }
    }
}

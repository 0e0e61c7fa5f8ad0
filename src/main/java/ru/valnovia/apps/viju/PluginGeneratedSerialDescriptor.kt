package ru.valnovia.apps.viju

/**
 * Descriptor of a class serialized by a hand-written [serializer]: elements are added in index
 * order with addElement(name, isOptional); their descriptors come from the serializer's d().
 */
class PluginGeneratedSerialDescriptor(
    serialName: String,
    serializer: GeneratedSerializer<*>?,
    elementsCount: Int,
) : d03(serialName, elementsCount, serializer?.let { { it.d().map { child -> child.descriptor } } }) {
    fun addElement(name: String, isOptional: Boolean = false) {
        m(name, isOptional)
    }
}

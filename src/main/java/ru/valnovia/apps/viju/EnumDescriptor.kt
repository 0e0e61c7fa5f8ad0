package ru.valnovia.apps.viju

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Descriptor of an enum written by ordinal: the constants are added in ordinal order with
 * addElement(serialName, isOptional), each described as an object named after the enum and itself.
 */
class EnumDescriptor(serialName: String, elementsCount: Int) : d03(serialName, elementsCount, null) {
    private val entries: List<SerialDescriptor> by lazy {
        @OptIn(InternalSerializationApi::class)
        (0 until elementsCount).map { buildSerialDescriptor("$serialName.${getElementName(it)}", StructureKind.OBJECT) }
    }

    override val kind: SerialKind get() = SerialKind.ENUM

    fun addElement(name: String, isOptional: Boolean = false) {
        m(name, isOptional)
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor = entries[index]
}

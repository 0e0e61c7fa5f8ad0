package ru.valnovia.apps.viju

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder

/**
 * Descriptor of a class serialized by a hand-written serializer: elements are added in index
 * order with m(name, isOptional); [children] gives their descriptors (from the serializer's d()),
 * asked for the first time an element descriptor is needed.
 */
@OptIn(ExperimentalSerializationApi::class)
open class d03(
    override val serialName: String,
    final override val elementsCount: Int,
    private val children: (() -> List<SerialDescriptor>)?,
) : SerialDescriptor {
    private var added = -1
    private val names = Array(elementsCount) { "[UNINITIALIZED]" }
    private val optional = BooleanArray(elementsCount)
    private val indices = HashMap<String, Int>()
    private val elementDescriptors: List<SerialDescriptor> by lazy { children?.invoke() ?: emptyList() }

    constructor(serialName: String, serializer: de1<*>?, elementsCount: Int) :
        this(serialName, elementsCount, serializer?.let { { it.d().map { child -> child.a() } } })

    override val kind: SerialKind get() = StructureKind.CLASS

    override val annotations: List<Annotation> get() = emptyList()

    /** Adds the next element under its serial [name]; [isOptional] marks it as having a default. */
    fun m(name: String, isOptional: Boolean) {
        names[++added] = name
        optional[added] = isOptional
        indices[name] = added
    }

    override fun getElementName(index: Int): String = names[index]

    override fun getElementIndex(name: String): Int = indices[name] ?: CompositeDecoder.UNKNOWN_NAME

    override fun getElementAnnotations(index: Int): List<Annotation> {
        names[index]
        return emptyList()
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = optional[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is d03) return false
        if (serialName != other.serialName || elementsCount != other.elementsCount) return false
        return names.contentEquals(other.names)
    }

    override fun hashCode(): Int = serialName.hashCode() * 31 + names.contentHashCode()

    override fun toString(): String =
        (0 until elementsCount).joinToString(", ", "$serialName(", ")") {
            names[it] + ": " + getElementDescriptor(it).serialName
        }
}

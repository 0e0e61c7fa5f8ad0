/*
 * Wraps a serialization descriptor and ties it to a Kotlin class. The serial name gains the
 * class's simple name in angle brackets, and equality depends on both the wrapped descriptor and
 * the class. Every other property and element lookup is forwarded unchanged to the wrapped
 * descriptor, so the structure stays the same as the original's.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlin.reflect.KClass

class ContextDescriptor(val original: SerialDescriptor, val kClass: KClass<*>) : SerialDescriptor {
    /**
     * For serialName "Foo" and class Bar the name is "Foo<Bar>"; a class without a simple name
     * gives "Foo<null>".
     */
    override val serialName: String = original.serialName + '<' + kClass.simpleName + '>'

    override fun equals(other: Any?): Boolean = other is ContextDescriptor && original == other.original &&
            other.kClass == kClass

    override fun hashCode(): Int = kClass.hashCode() * 31 + serialName.hashCode()

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
    //////////////////////////
    /////     DELEGATE    ////
    ////////////////////////

    override val isNullable: Boolean get() = original.isNullable

    /**
     * Index handling, including out-of-range indices, is whatever the wrapped descriptor does.
     */
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    override fun getElementName(index: Int): String = original.getElementName(index)

    override val elementsCount: Int get() = original.elementsCount

    override val kind: SerialKind get() = original.kind

    override val annotations: List<Annotation> get() = original.annotations

    @ExperimentalSerializationApi
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    @ExperimentalSerializationApi
    override val isInline: Boolean get() = original.isInline
}

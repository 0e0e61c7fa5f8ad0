package ru.valnovia.apps.viju

/** The library serializer interface, under the name the serializers of this package use. */
typealias ScopedFlow<T> = kotlinx.serialization.KSerializer<T>

/**
 * Combines both serializer roles, so implementers supply one shared descriptor.
 */
interface PlainScopedFlow<T> : TypedSerializer<T>, ParamSerializer<T> {

    override val descriptor: ElementDescriptor
}

package ru.valnovia.apps.viju

/**
 * Combines both serializer roles, so implementers supply one shared descriptor.
 */
interface ScopedFlow<T> : TypedSerializer<T>, ParamSerializer<T> {

    override val descriptor: ElementDescriptor
}

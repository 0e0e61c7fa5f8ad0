package ru.valnovia.apps.viju

/**
 * Serializer of a class with named elements: a() is its descriptor, d() the serializers of the
 * elements in index order and b() those of the type parameters (none unless overridden).
 */
interface GeneratedSerializer<T> : KSerializer<T> {
    fun a(): SerialDescriptor = descriptor

    fun d(): Array<KSerializer<*>>

    fun b(): Array<KSerializer<*>> = emptyArray()
}

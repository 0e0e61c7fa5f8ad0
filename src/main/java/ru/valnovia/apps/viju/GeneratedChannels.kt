package ru.valnovia.apps.viju

/**
 * Serializer of a class with named elements: getSinks() gives the serializers of its elements in
 * index order, getSources() those of its type parameters (none unless overridden).
 */
interface GeneratedChannels<T> : Channels<T> {
    fun getSources(): Array<Channels<*>> = EmptyArrays.CHANNELS

    fun getSinks(): Array<Channels<*>>
}

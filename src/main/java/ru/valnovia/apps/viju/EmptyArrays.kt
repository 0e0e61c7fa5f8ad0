package ru.valnovia.apps.viju

object EmptyArrays {
    /**
     * One shared empty array, exposed as a static field so callers need not allocate their own.
     */
    @JvmField
    val EMPTY: Array<TypeDescriptor> = emptyArray()

    /** The empty serializer array of serializers without type parameters. */
    @JvmField
    val CHANNELS: Array<Channels<*>> = emptyArray()
}

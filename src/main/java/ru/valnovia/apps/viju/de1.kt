package ru.valnovia.apps.viju

/**
 * Serializer of a class with named elements: d() lists the serializer of each element in index
 * order, b() the serializers of the type parameters (none unless overridden).
 */
interface de1<T> : vw1<T> {
    fun d(): Array<vw1<*>>

    fun b(): Array<vw1<*>> = a.a(this)

    /** The default of b(), callable from an override. */
    object a {
        @JvmStatic
        fun a(serializer: de1<*>): Array<vw1<*>> = e03.a
    }
}

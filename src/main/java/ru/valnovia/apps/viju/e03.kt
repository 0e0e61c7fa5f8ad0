package ru.valnovia.apps.viju

/** Shared empty serializer array, returned where a class has no type parameters. */
object e03 {
    @JvmField
    val a: Array<vw1<*>> = emptyArray()
}

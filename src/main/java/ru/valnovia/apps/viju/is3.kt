package ru.valnovia.apps.viju

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/** Built-in serializers. */
object is3 {
    /** [serializer] extended to null values. */
    @JvmStatic
    fun <T : Any> o(serializer: vw1<T>): vw1<T?> = vw1.of(vw1.library(serializer).nullable)

    /** [serializer] extended to null values. */
    @JvmStatic
    fun <T : Any> o(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable

    /** Serializer of Long. */
    @JvmStatic
    fun x(type: Long.Companion): vw1<Long> = vw1.of(type.serializer())
}

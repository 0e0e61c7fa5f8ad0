/*
 * Exposes the library Long serializer as one shared vw1, a plain static field for Java.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.builtins.serializer

/** Serializer of Long. */
object r52 {
    @JvmField
    val a: vw1<Long> = vw1.of(Long.serializer())
}

/*
 * Exposes the library Int serializer as one shared vw1, a plain static field for Java.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.builtins.serializer

/** Serializer of Int. */
object qs1 {
    @JvmField
    val a: vw1<Int> = vw1.of(Int.serializer())
}

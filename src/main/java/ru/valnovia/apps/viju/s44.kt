/*
 * Exposes the library String serializer as one shared vw1, a plain static field for Java.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.builtins.serializer

/** Serializer of String. */
object s44 {
    @JvmField
    val a: vw1<String> = vw1.of(String.serializer())
}

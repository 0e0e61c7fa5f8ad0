/*
 * Exposes the library Float serializer as one shared vw1, a plain static field for Java.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.builtins.serializer

/** Serializer of Float. */
object m51 {
    @JvmField
    val a: vw1<Float> = vw1.of(Float.serializer())
}

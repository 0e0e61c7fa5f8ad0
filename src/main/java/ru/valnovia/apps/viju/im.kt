/*
 * Holds the Boolean serializer, wrapped once as a shared vw1.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.builtins.serializer

/** Serializer of Boolean. */
object im {
    @JvmField
    val a_4: vw1<Boolean> = vw1.of(Boolean.serializer())
}

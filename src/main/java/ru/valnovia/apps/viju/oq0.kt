/*
 * Singleton for Double that exposes one shared descriptor of primitive kind DOUBLE and passes
 * values to and from the decoder and encoder unchanged.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.descriptors.PrimitiveKind

object oq0 : vw1<Double> {
    @JvmField
    val b: SerialDescriptor = v13("kotlin.Double", PrimitiveKind.DOUBLE)

    override fun a(): SerialDescriptor = b

    override fun c(decoder: si0) = decoder.G()

    override fun e(encoder: yv0, value: Double) {
        encoder.h(value)
    }
}

package ru.valnovia.apps.viju

import kotlinx.serialization.encoding.Encoder

/** Writing side handed to vw1.e(): the library [encoder] under short names. */
class yv0(val encoder: Encoder) {
    /** Starts writing the structure of [descriptor]; end it with b() on the result. */
    fun c(descriptor: SerialDescriptor): r50 = r50(encoder.beginStructure(descriptor))

    fun h(value: Double) {
        encoder.encodeDouble(value)
    }
}

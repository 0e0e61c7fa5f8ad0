package ru.valnovia.apps.viju

import kotlinx.serialization.encoding.Decoder

/** Reading side handed to vw1.c(): the library [decoder] under short names. */
class si0(val decoder: Decoder) {
    /** Starts reading the structure of [descriptor]; end it with b() on the result. */
    fun c(descriptor: SerialDescriptor): p50 = p50(decoder.beginStructure(descriptor))

    fun G(): Double = decoder.decodeDouble()
}

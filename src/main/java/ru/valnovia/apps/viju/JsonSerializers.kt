/*
 * Guards for serializers that work only with the Json format. When the encoder or decoder is not a
 * Json one, each throws an IllegalStateException naming the actual class.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

internal fun Encoder.ensureJsonEncoder() {
    this as? JsonEncoder
            ?: error("This serializer can be used only with Json format." +
                    "Expected Encoder to be JsonEncoder, got ${this::class}")
}

/**
 * Unlike the encoder check, this one also returns the cast decoder.
 */
internal fun Decoder.asJsonDecoder() = this as? JsonDecoder
        ?: error("This serializer can be used only with Json format." +
                "Expected Decoder to be JsonDecoder, got ${this::class}")

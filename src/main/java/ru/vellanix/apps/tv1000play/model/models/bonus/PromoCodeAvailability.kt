/*
 * Pairs a Boolean with a message String and serializes them as a two-element structure,
 * "available" at index 0 and "message" at index 1. Encoding uses the boolean and string element
 * calls in index order, then closes the structure. Decoding fills both values either sequentially
 * or through an index loop, tracking each index it sees as a bit. Both bits are required, and they
 * are checked only after the structure is closed.
 */
package ru.vellanix.apps.tv1000play.model.models.bonus

import ru.valnovia.apps.viju.BooleanSerializer
import ru.valnovia.apps.viju.CompositeDecoder
import ru.valnovia.apps.viju.Decoder
import ru.valnovia.apps.viju.Encoder
import ru.valnovia.apps.viju.GeneratedSerializer
import ru.valnovia.apps.viju.KSerializer
import ru.valnovia.apps.viju.PluginGeneratedSerialDescriptor
import ru.valnovia.apps.viju.SerialDescriptor
import ru.valnovia.apps.viju.Serializable
import ru.valnovia.apps.viju.StringSerializer
import ru.valnovia.apps.viju.UnknownFieldException
import ru.valnovia.apps.viju.throwMissingFieldException
import ru.valnovia.apps.viju.b
import ru.valnovia.apps.viju.c
import ru.valnovia.apps.viju.n
import ru.valnovia.apps.viju.v
import ru.valnovia.apps.viju.y

@Serializable
data class PromoCodeAvailability(
    val available: Boolean,
    val message: String
) {
    companion object {
        fun serializer(): KSerializer<PromoCodeAvailability> = PromoCodeAvailabilitySerializer
    }

    object PromoCodeAvailabilitySerializer : GeneratedSerializer<PromoCodeAvailability> {
        override fun a(): SerialDescriptor = descriptor

        /**
         * Serializers in index order: BooleanSerializer for available and StringSerializer for
         * message.
         */
        override fun d(): Array<KSerializer<*>> = arrayOf(BooleanSerializer, StringSerializer)

        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "ru.vellanix.apps.tv1000play.model.models.bonus.PromoCodeAvailability",
                PromoCodeAvailabilitySerializer,
                2
            ).apply {
                addElement("available", false)
                addElement("message", false)
            }

        override fun serialize(encoder: Encoder, value: PromoCodeAvailability) {
            val b = descriptor
            val q = encoder.c(b)
            q.encodeBooleanElement(b, 0, value.available)
            q.encodeStringElement(b, 1, value.message)
            q.endStructure(b)
        }

        override fun deserialize(decoder: Decoder): PromoCodeAvailability {
            val b = descriptor
            var flags = 0
            // available starts as false, so its value alone can't show whether it arrived; bit 0
            // carries that information.
            var available = false
            var message: String? = null

            val p: CompositeDecoder = decoder.c(b)
            if (p.decodeSequentially()) {
                // Sequential mode marks both elements at once with 0b11 = 3.
                flags = flags or 0b11
                available = p.v(b, 0)
                message = p.y(b, 1)
            } else {
                var cont = true
                while (cont) {
                    // Index 0 sets 0b1 and index 1 sets 0b10. A result of -1 ends the loop, and
                    // any other index throws UnknownFieldException.
                    when (val n = p.n(b)) {
                        -1 -> {
                            cont = false
                        }

                        0 -> {
                            flags = flags or 0b1
                            available = p.v(b, 0)
                        }

                        1 -> {
                            flags = flags or 0b10
                            message = p.y(b, 1)
                        }

                        else -> {
                            throw UnknownFieldException(n)
                        }
                    }
                }
            }
            p.b(b)
            // Example: input with only message gives flags 2. Then 2 and 3 = 2, which is not 3, so
            // the missing-field error is thrown even though available already holds false.
            if (flags and 3 != 3) {
                throwMissingFieldException(flags, 3, b)
            }
            // message is cast only after both bits are confirmed; available is a primitive Boolean
            // and needs no cast.
            return PromoCodeAvailability(available, message as String)
        }

        override fun b(): Array<KSerializer<*>> = super.b()
    }
}

/*
 * Wraps a single code string and serializes it as a one-element structure named "code". Decoding
 * reads that element directly in sequential mode or through an index loop, and sets bit 0 when it
 * is seen. After closing the structure, it throws the missing-field error if bit 0 is unset, so an
 * empty structure never produces a PromoCode.
 */
package ru.vellanix.apps.tv1000play.model.models.bonus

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
import ru.valnovia.apps.viju.y

@Serializable
data class PromoCode(
    val code: String
) {
    companion object {
        fun serializer(): KSerializer<PromoCode> = PromoCodeSerializer
    }

    object PromoCodeSerializer : GeneratedSerializer<PromoCode> {
        override fun a(): SerialDescriptor = descriptor

        /**
         * A single element serializer, used for index 0.
         */
        override fun d(): Array<KSerializer<*>> = arrayOf(StringSerializer)

        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "ru.vellanix.apps.tv1000play.model.models.bonus.PromoCode",
                PromoCodeSerializer,
                1
            ).apply {
                // Index 0 is required; the 0 used in serialize and deserialize refers to this
                // entry.
                addElement("code", false)
            }

        override fun serialize(encoder: Encoder, value: PromoCode) {
            val b = descriptor
            val q = encoder.c(b)
            q.encodeStringElement(b, 0, value.code)
            q.endStructure(b)
        }

        override fun deserialize(decoder: Decoder): PromoCode {
            val b = descriptor
            var flags = 0
            var code: String? = null

            val p: CompositeDecoder = decoder.c(b)
            if (p.decodeSequentially()) {
                flags = flags or 0b1
                code = p.y(b, 0)
            } else {
                var cont = true
                while (cont) {
                    // A result of -1 ends the loop; only index 0 is accepted, and any other index
                    // throws UnknownFieldException.
                    when (val n = p.n(b)) {
                        -1 -> {
                            cont = false
                        }

                        0 -> {
                            flags = flags or 0b1
                            code = p.y(b, 0)
                        }

                        else -> {
                            throw UnknownFieldException(n)
                        }
                    }
                }
            }
            p.b(b)
            // Mask 1 covers the only element. For an empty structure, flags stays 0, so 0 and 1
            // gives 0 and this check fails.
            if (flags and 1 != 1) {
                throwMissingFieldException(flags, 1, b)
            }
            // The cast depends on bit 0 having passed the check above.
            return PromoCode(code as String)
        }

        override fun b(): Array<KSerializer<*>> = super.b()
    }
}

/*
 * Models a referral bonus program and serializes it as a nine-element structure, with snake_case
 * wire names for the multi-word properties. Element indices 0–8 follow the addElement order, and
 * both serialize and deserialize address elements by those indices, so the descriptor, the
 * serializer array and both methods must stay aligned. Decoding records each element it sees as
 * one bit in flags. Once the structure is closed, every bit except bit 4 must be set before the
 * object is constructed.
 */
package ru.vellanix.apps.tv1000play.model.models.bonus

import ru.valnovia.apps.viju.CompositeDecoder
import ru.valnovia.apps.viju.Decoder
import ru.valnovia.apps.viju.Encoder
import ru.valnovia.apps.viju.GeneratedSerializer
import ru.valnovia.apps.viju.IntSerializer
import ru.valnovia.apps.viju.KSerializer
import ru.valnovia.apps.viju.PluginGeneratedSerialDescriptor
import ru.valnovia.apps.viju.SerialDescriptor
import ru.valnovia.apps.viju.Serializable
import ru.valnovia.apps.viju.StringSerializer
import ru.valnovia.apps.viju.UnknownFieldException
import ru.valnovia.apps.viju.is3
import ru.valnovia.apps.viju.throwMissingFieldException
import ru.valnovia.apps.viju.B
import ru.valnovia.apps.viju.b
import ru.valnovia.apps.viju.c
import ru.valnovia.apps.viju.j
import ru.valnovia.apps.viju.n
import ru.valnovia.apps.viju.u
import ru.valnovia.apps.viju.w
import ru.valnovia.apps.viju.y

@Serializable
data class BonusReferralProgram(
    val id: String,
    val title: String,
    val description: String,
    val duration: Int,
    val info: String?,
    val durationUnit: String,
    val startedAt: String,
    val finishedAt: String,
    val referralUrl: String?,
) {
    companion object {
        fun serializer(): KSerializer<BonusReferralProgram> =
            BonusReferralProgramSerializer
    }

    object BonusReferralProgramSerializer : GeneratedSerializer<BonusReferralProgram> {
        override fun a(): SerialDescriptor = descriptor

        /**
         * Element serializers in index order. Entries 4 and 8 pass StringSerializer through is3.o,
         * and they line up with the two String? properties, info and referralUrl.
         */
        override fun d(): Array<KSerializer<*>> =
            arrayOf(
                StringSerializer,
                StringSerializer,
                StringSerializer,
                IntSerializer,
                is3.o(StringSerializer),
                StringSerializer,
                StringSerializer,
                StringSerializer,
                is3.o(StringSerializer),
            )

        /**
         * Wire names differ from property names for duration_unit, started_at, finished_at and
         * referral_url. Only info is marked optional, which matches the 495 mask used in
         * deserialize.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "ru.vellanix.apps.tv1000play.model.models.bonus.BonusReferralProgram",
                BonusReferralProgramSerializer,
                9
            ).apply {
                addElement("id", false)
                addElement("title", false)
                addElement("description", false)
                addElement("duration", false)
                addElement("info", true)
                addElement("duration_unit", false)
                addElement("started_at", false)
                addElement("finished_at", false)
                addElement("referral_url", false)
            }

        override fun serialize(encoder: Encoder, value: BonusReferralProgram) {
            val b = descriptor
            val q = encoder.c(b)
            q.encodeStringElement(b, 0, value.id)
            q.encodeStringElement(b, 1, value.title)
            q.encodeStringElement(b, 2, value.description)
            // duration is a primitive Int, so it goes through the int element call rather than a
            // serializer.
            q.encodeIntElement(b, 3, value.duration)
            // info goes to the output when it is non-null, or when q.w(b, 4) returns true. A null
            // info with a false result is left out, and deserialize tolerates that because bit 4
            // is not required.
            if (q.w(b, 4) || value.info != null) {
                q.u(b, 4, StringSerializer, value.info)
            }
            q.encodeStringElement(b, 5, value.durationUnit)
            q.encodeStringElement(b, 6, value.startedAt)
            q.encodeStringElement(b, 7, value.finishedAt)
            // referralUrl goes through u with no condition, unlike info.
            q.u(b, 8, StringSerializer, value.referralUrl)
            q.endStructure(b)
        }

        override fun deserialize(decoder: Decoder): BonusReferralProgram {
            val b = descriptor
            var flags = 0
            var id: String? = null
            var title: String? = null
            var description: String? = null
            // The primitive holder starts at 0 rather than null, so only the mask check, not the
            // value, shows whether duration arrived.
            var duration = 0
            var info: String? = null
            var durationUnit: String? = null
            var startedAt: String? = null
            var finishedAt: String? = null
            var referralUrl: String? = null

            val p: CompositeDecoder = decoder.c(b)
            // Sequential mode sets all nine bits at once (0b111111111 = 511) and reads the
            // elements in index order.
            if (p.decodeSequentially()) {
                flags = flags or 0b111111111
                id = p.y(b, 0)
                title = p.y(b, 1)
                description = p.y(b, 2)
                duration = p.j(b, 3)
                info = p.B(b, 4, StringSerializer, info)
                durationUnit = p.y(b, 5)
                startedAt = p.y(b, 6)
                finishedAt = p.y(b, 7)
                referralUrl = p.B(b, 8, StringSerializer, referralUrl)
            } else {
                var cont = true
                while (cont) {
                    // Each index i sets bit 1 shl i. For example, index 5 (duration_unit) sets
                    // 0b100000 = 32. A result of -1 ends the loop, and any index above 8 throws.
                    when (val n = p.n(b)) {
                        -1 -> {
                            cont = false
                        }

                        0 -> {
                            flags = flags or 0b1
                            id = p.y(b, 0)
                        }

                        1 -> {
                            flags = flags or 0b10
                            title = p.y(b, 1)
                        }

                        2 -> {
                            flags = flags or 0b100
                            description = p.y(b, 2)
                        }

                        3 -> {
                            flags = flags or 0b1000
                            duration = p.j(b, 3)
                        }

                        4 -> {
                            flags = flags or 0b10000
                            info = p.B(b, 4, StringSerializer, info)
                        }

                        5 -> {
                            flags = flags or 0b100000
                            durationUnit = p.y(b, 5)
                        }

                        6 -> {
                            flags = flags or 0b1000000
                            startedAt = p.y(b, 6)
                        }

                        7 -> {
                            flags = flags or 0b10000000
                            finishedAt = p.y(b, 7)
                        }

                        8 -> {
                            flags = flags or 0b100000000
                            referralUrl = p.B(b, 8, StringSerializer, referralUrl)
                        }

                        else -> {
                            throw UnknownFieldException(n)
                        }
                    }
                }
            }
            p.b(b)
            // Every field except "info" (bit 4) is required.
            if (flags and 495 != 495) {
                // Example: a payload with every element except started_at (bit 6, value 64) gives
                // flags 511 - 64 = 447. Then 447 and 495 = 431, which is not 495, so this throw
                // runs.
                throwMissingFieldException(flags, 495, b)
            }
            // The non-null fields are cast only after the mask check; info and referralUrl pass
            // through as nullable, and duration needs no cast.
            return BonusReferralProgram(
                id as String,
                title as String,
                description as String,
                duration,
                info,
                durationUnit as String,
                startedAt as String,
                finishedAt as String,
                referralUrl
            )
        }

        override fun b(): Array<KSerializer<*>> = super.b()
    }
}

/*
 * Wraps a single access token with a serializer object that gives it the wire name access_token.
 * The companion's serializer() returns that object. c fills one nullable local from element 0 and
 * tracks it with a one-bit mask, then checks the mask before building the instance. e writes the
 * token at index 0 and then calls b on the r50 from encoder.c.
 */
package ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.auth

import ru.valnovia.apps.viju.Serializable
import ru.valnovia.apps.viju.c03
import ru.valnovia.apps.viju.d03
import ru.valnovia.apps.viju.de1
import ru.valnovia.apps.viju.UnknownFieldException
import ru.valnovia.apps.viju.p50
import kotlinx.serialization.descriptors.SerialDescriptor
import ru.valnovia.apps.viju.r50
import ru.valnovia.apps.viju.s44
import ru.valnovia.apps.viju.si0
import ru.valnovia.apps.viju.vw1
import ru.valnovia.apps.viju.yv0

@Serializable
data class DsmlUpdateTokenRequest(
    val accessToken: String
) {
    companion object {
        fun serializer(): vw1<DsmlUpdateTokenRequest> {
            // The companion always returns this one object.
            return UpdateTokenRequestSerializer
        }
    }

    object UpdateTokenRequestSerializer : de1<DsmlUpdateTokenRequest> {
        // Wire name of the field.
        val descriptor: SerialDescriptor = d03("ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.auth.DsmlUpdateTokenRequest", this, 1).apply {
            // The only element, so index 0 is the only index c and e use.
            m("access_token", false)
        }

        override fun a(): SerialDescriptor {
            return descriptor
        }

        override fun c(decoder: si0): DsmlUpdateTokenRequest {
            val d: SerialDescriptor = descriptor
            var accessToken: String? = null
            val p: p50 = decoder.c(d)
            // Bit mask of the elements that were read.
            var seen: Int
            // When p.z() is true, element 0 is read directly and the mask is set to 1, skipping
            // the index loop.
            if (p.z()) {
                accessToken = p.y(d, 0)
                seen = 1
            } else {
                seen = 0
                var reading = true
                while (reading) {
                    // Index 0 is the only accepted one. -1 stops the loop and any other index
                    // throws UnknownFieldException.
                    when (val index = p.n(d)) {
                        -1 -> reading = false
                        0 -> {
                            accessToken = p.y(d, 0)
                            seen = seen or 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Reached only when reading ends normally, before the mask is checked.
            p.b(d)
            // Example: input with no access_token leaves seen 0, and 0 and 1 is 0, not 1, so
            // c03.e(0, 1, d) is called.
            if (1 != (seen and 1)) {
                c03.e(seen, 1, d)
            }
            // !! throws NullPointerException if c03.e returned without the token being read.
            return DsmlUpdateTokenRequest(accessToken!!)
        }

        override fun d(): Array<vw1<*>> {
            // One s44.a entry for the single element.
            return arrayOf<vw1<*>>(s44.a)
        }

        override fun e(encoder: yv0, value: DsmlUpdateTokenRequest) {
            val d: SerialDescriptor = descriptor
            val p: r50 = encoder.c(d)
            // Writes index 0, the same index c reads.
            p.s(d, 0, value.accessToken)
            p.b(d)
        }
    }
}

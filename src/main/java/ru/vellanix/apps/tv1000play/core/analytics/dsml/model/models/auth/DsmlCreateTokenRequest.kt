/*
 * Holds a partner id and password and pairs them with a hand-written serializer object whose
 * descriptor gives them the wire names partner_id and password. The companion's serializer() hands
 * out that object. Its c builds an instance by reading element indices from the p50 that
 * decoder.c(descriptor) returns, and e writes both properties through the r50 from
 * encoder.c(descriptor). Both use indices 0 and 1, which must follow the order of the m calls, and
 * both call b on that handle when finished.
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
data class DsmlCreateTokenRequest(
    val partnerId: String,
    val password: String
) {
    companion object {
        /**
         * Returns the same singleton object on every call rather than building a new one.
         */
        fun serializer(): vw1<DsmlCreateTokenRequest> {
            return CreateTokenRequestSerializer
        }
    }

    object CreateTokenRequestSerializer : de1<DsmlCreateTokenRequest> {
        // Wire names of the fields, in element index order.
        val descriptor: SerialDescriptor = d03("ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.auth.DsmlCreateTokenRequest", this, 2).apply {
            m("partner_id", false)
            m("password", false)
        }

        /**
         * Returns the shared descriptor, so a, c and e all refer to one instance with the same
         * names and indices.
         */
        override fun a(): SerialDescriptor {
            return descriptor
        }

        override fun c(decoder: si0): DsmlCreateTokenRequest {
            val d: SerialDescriptor = descriptor
            val p: p50 = decoder.c(d)
            var partnerId: String? = null
            var password: String? = null
            // Bit mask of the elements that were read.
            var seen: Int
            // When p.z() is true, elements 0 then 1 are read directly, without asking p.n for an
            // index, and the mask is set to 3 (binary 11).
            if (p.z()) {
                partnerId = p.y(d, 0)
                password = p.y(d, 1)
                seen = 3
            } else {
                // Index 0 ORs in bit value 1 and index 1 ORs in 2.
                seen = 0
                var reading = true
                while (reading) {
                    // Any index other than -1, 0 or 1 throws UnknownFieldException with that index. A repeated index
                    // overwrites the earlier value.
                    when (val index = p.n(d)) {
                        -1 -> reading = false
                        0 -> {
                            partnerId = p.y(d, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            password = p.y(d, 1)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Runs after the loop and before the mask check, so it also runs when a field is
            // missing, but not when an exception leaves the loop.
            p.b(d)
            // Both bits must be set. Example: only password read gives seen 2, and 2 and 3 is 2,
            // not 3, so c03.e(2, 3, d) is called.
            if (3 != (seen and 3)) {
                c03.e(seen, 3, d)
            }
            // If c03.e returns normally, a still-null local makes !! throw NullPointerException.
            return DsmlCreateTokenRequest(partnerId!!, password!!)
        }

        override fun d(): Array<vw1<*>> {
            // One s44.a entry per element, in the descriptor's index order.
            return arrayOf<vw1<*>>(s44.a, s44.a)
        }

        override fun e(encoder: yv0, value: DsmlCreateTokenRequest) {
            val d: SerialDescriptor = descriptor
            val p: r50 = encoder.c(d)
            // Index 0 is partner_id and 1 is password, matching the descriptor.
            p.s(d, 0, value.partnerId)
            p.s(d, 1, value.password)
            p.b(d)
        }
    }
}

/*
 * Carries an access token and its expires value, both plain strings, together with a serializer
 * object that maps them to access_token and expires. The companion's serializer() returns that
 * object. c reads from the p50 that decoder.c gives for the descriptor, collects each field into a
 * nullable local, and records it in a two-bit mask. e writes both values by index through an r50.
 * In both directions the indices 0 and 1 must match the order in which the descriptor names were
 * added.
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
data class DsmlTokenResponse(
    val accessToken: String,
    val expires: String
) {
    companion object {
        fun serializer(): vw1<DsmlTokenResponse> {
            // Always the same object instance.
            return TokenResponseSerializer
        }
    }

    object TokenResponseSerializer : de1<DsmlTokenResponse> {
        // Wire names of the fields, in element index order.
        val descriptor: SerialDescriptor = d03("ru.vellanix.apps.tv1000play.core.analytics.dsml.model.models.auth.DsmlTokenResponse", this, 2).apply {
            m("access_token", false)
            // expires stays a String here; nothing in this file parses it.
            m("expires", false)
        }

        override fun a(): SerialDescriptor {
            return descriptor
        }

        override fun c(decoder: si0): DsmlTokenResponse {
            val d: SerialDescriptor = descriptor
            val p: p50 = decoder.c(d)
            var accessToken: String? = null
            var expires: String? = null
            // Bit mask of the elements that were read.
            var seen: Int
            // When p.z() is true, indices 0 and 1 are read in order, with no p.n calls, and the
            // mask is set to 3.
            if (p.z()) {
                accessToken = p.y(d, 0)
                expires = p.y(d, 1)
                seen = 3
            } else {
                seen = 0
                var reading = true
                while (reading) {
                    // -1 ends the loop. An unknown index throws UnknownFieldException rather than being skipped.
                    when (val index = p.n(d)) {
                        -1 -> reading = false
                        0 -> {
                            accessToken = p.y(d, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            expires = p.y(d, 1)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Called once reading has ended normally, before the check for missing fields.
            p.b(d)
            // Example: a decode that finds only access_token leaves seen at 1, and 1 and 3 is 1,
            // so c03.e(1, 3, d) receives the read mask and the required mask.
            if (3 != (seen and 3)) {
                c03.e(seen, 3, d)
            }
            // A null left behind, if c03.e returns, throws NullPointerException at !!.
            return DsmlTokenResponse(accessToken!!, expires!!)
        }

        override fun d(): Array<vw1<*>> {
            // The two entries follow element order 0 and 1.
            return arrayOf<vw1<*>>(s44.a, s44.a)
        }

        override fun e(encoder: yv0, value: DsmlTokenResponse) {
            val d: SerialDescriptor = descriptor
            val p: r50 = encoder.c(d)
            // access_token goes out at index 0 and expires at index 1, the same indices c reads.
            p.s(d, 0, value.accessToken)
            p.s(d, 1, value.expires)
            p.b(d)
        }
    }
}

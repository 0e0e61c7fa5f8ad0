/*
 * Wraps one required phone number and converts it to and from a serial form through a nested
 * serializer object returned by the companion. Decoding marks bit 1 when index 0 is read and
 * refuses to build the instance without it. Encoding writes the single element unconditionally.
 */
package ru.vellanix.apps.tv1000play.model.auth.model.request

import ru.valnovia.apps.viju.Serializable
import ru.valnovia.apps.viju.c03
import ru.valnovia.apps.viju.d03
import ru.valnovia.apps.viju.de1
import ru.valnovia.apps.viju.e03
import ru.valnovia.apps.viju.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import ru.valnovia.apps.viju.s44
import ru.valnovia.apps.viju.si0
import ru.valnovia.apps.viju.vw1
import ru.valnovia.apps.viju.yv0

@Serializable
data class UserPhoneRequest(
    val phoneNumber: String,
) {

    object UserPhoneRequestSerializer : de1<UserPhoneRequest> {
        private val serialClassDesc = d03("ru.vellanix.apps.tv1000play.model.auth.model.request.UserPhoneRequest", this, 1).also {
            // Uses the same serial name as the optional phone element in UserExistRequest, but
            // here the mask below makes it required.
            it.m("phone_number", false)
        }

        override fun a(): SerialDescriptor = serialClassDesc; override fun b(): Array<vw1<*>> = e03.a
        override fun c(decoder: si0): UserPhoneRequest {
            var bitMask0 = 0
            var local0: String? = null
            val local1 = serialClassDesc

            val input = decoder.c(local1)
            // Decode in declaration order when the format supports it, else by element index
            if (input.z()) {
                local0 = input.y(local1, 0)
                // Setting the full mask of 1 directly marks the only element as present, which is
                // all this path needs.
                bitMask0 = 1
            } else {
                var reading = true
                while (reading) {
                    // Only index 0 is accepted. Any other non-negative index throws, and -1 stops
                    // the loop with whatever was read so far.
                    when (val index = input.n(local1)) {
                        -1 -> reading = false
                        0 -> {
                            local0 = input.y(local1, 0)
                            bitMask0 = bitMask0 or 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            input.b(local1)

            // Throws when a required field was not decoded
            if ((bitMask0 and 1) != 1) c03.e(bitMask0, 1, local1)
            // The !! holds only because a mask without bit 1 has already thrown above. Removing
            // that check would turn a missing phone_number into a NullPointerException.
            return UserPhoneRequest(local0!!)
        }
        override fun d(): Array<vw1<*>> = arrayOf(s44.a)
        override fun e(encoder: yv0, value: UserPhoneRequest) = value.let {
            val local0 = serialClassDesc

            val output = encoder.c(local0)
            // The non-nullable phoneNumber is written directly, with no presence check like the
            // one used in UserExistRequest.
            output.s(local0, 0, it.phoneNumber)
            output.b(local0)
        }
    }

    companion object {
        fun serializer(): vw1<UserPhoneRequest> { return UserPhoneRequestSerializer }
    }
}

/*
 * Carries an email and a phone number, both nullable and defaulting to null, with a hand-written
 * serializer object returned by the companion. Decoding tracks which elements were seen but
 * requires none, so any subset may be present. Encoding writes a field when it is non-null or when
 * the output's check for that index returns true.
 */
package ru.vellanix.apps.tv1000play.model.auth.model.request

import ru.valnovia.apps.viju.Serializable
import ru.valnovia.apps.viju.c03
import ru.valnovia.apps.viju.d03
import ru.valnovia.apps.viju.de1
import ru.valnovia.apps.viju.e03
import ru.valnovia.apps.viju.is3
import ru.valnovia.apps.viju.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import ru.valnovia.apps.viju.s44
import ru.valnovia.apps.viju.si0
import ru.valnovia.apps.viju.vw1
import ru.valnovia.apps.viju.yv0

@Serializable
data class UserExistRequest(
    val email: String? = null,
    val phoneNumber: String? = null
) {

    object UserExistRequestSerializer : de1<UserExistRequest> {
        private val serialClassDesc = d03("ru.vellanix.apps.tv1000play.model.auth.model.request.UserExistRequest", this, 2).also {
            // Both names are passed true, unlike the required elements in the sibling requests.
            // The property phoneNumber appears as phone_number.
            it.m("email", true)
            it.m("phone_number", true)
        }

        override fun a(): SerialDescriptor = serialClassDesc; override fun b(): Array<vw1<*>> = e03.a
        override fun c(decoder: si0): UserExistRequest {
            // Bit 1 is email and bit 2 is phone_number. They are recorded, but the final check
            // asks for neither.
            var bitMask0 = 0
            var local0: String? = null
            var local1: String? = null
            val local2 = serialClassDesc

            val input = decoder.c(local2)
            // Decode in declaration order when the format supports it, else by element index
            if (input.z()) {
                local0 = input.B(local2, 0, s44.a, null) as String?
                local1 = input.B(local2, 1, s44.a, null) as String?
                bitMask0 = 3
            } else {
                var reading = true
                while (reading) {
                    // Each branch passes its previous local value back in, so if an index appears
                    // twice, the second read gets the value from the first.
                    when (val index = input.n(local2)) {
                        -1 -> reading = false
                        0 -> {
                            local0 = input.B(local2, 0, s44.a, local0) as String?
                            bitMask0 = bitMask0 or 1
                        }
                        1 -> {
                            local1 = input.B(local2, 1, s44.a, local1) as String?
                            bitMask0 = bitMask0 or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            input.b(local2)

            // The required mask is 0, and x and 0 is 0 for every x. Input with neither element
            // therefore decodes to UserExistRequest(null, null).
            if ((bitMask0 and 0) != 0) c03.e(bitMask0, 0, local2)
            // An absent element keeps the null it was initialised with, which equals the
            // constructor default.
            return UserExistRequest(local0, local1)
        }
        /**
         * Both entries are wrapped the same way, matching the two nullable properties.
         */
        override fun d(): Array<vw1<*>> = arrayOf(is3.o(s44.a), is3.o(s44.a))
        override fun e(encoder: yv0, value: UserExistRequest) = value.let {
            val local0 = serialClassDesc

            val output = encoder.c(local0)
            // Example: with email set and phoneNumber null, only index 0 is written, unless
            // output.w(local0, 1) returns true on the next line.
            if (output.w(local0, 0) || it.email != null) output.u(local0, 0, s44.a, it.email)
            if (output.w(local0, 1) || it.phoneNumber != null) output.u(local0, 1, s44.a, it.phoneNumber)
            output.b(local0)
        }
    }

    companion object {
        fun serializer(): vw1<UserExistRequest> { return UserExistRequestSerializer }
    }
}

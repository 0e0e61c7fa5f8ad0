/*
 * Holds a new password and an optional old password, and converts them to and from a serial form
 * through a hand-written serializer object that the companion returns. Decoding reads each element
 * into a nullable local and sets one bit per element seen. It then requires both bits before
 * building the instance. Encoding writes the two elements in index order.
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
data class UserChangePasswordRequest(
    val password: String,
    val oldPassword: String?,
) {

    object UserChangePasswordRequestSerializer : de1<UserChangePasswordRequest> {
        /**
         * The 2 matches the two names added below, and those names differ from the properties in
         * case style: oldPassword appears as old_password.
         */
        private val serialClassDesc = d03("ru.vellanix.apps.tv1000play.model.auth.model.request.UserChangePasswordRequest", this, 2).also {
            it.m("password", false)
            // The decode mask below requires this element (bit 2) even though the property accepts
            // null. Input that leaves it out fails, while an explicit null passes.
            it.m("old_password", false)
        }

        override fun a(): SerialDescriptor = serialClassDesc; override fun b(): Array<vw1<*>> = e03.a
        override fun c(decoder: si0): UserChangePasswordRequest {
            // Bit 1 marks password at index 0, bit 2 marks old_password at index 1, and 3 means
            // both were seen.
            var bitMask0 = 0
            var local0: String? = null
            var local1: String? = null
            val local2 = serialClassDesc

            val input = decoder.c(local2)
            // Decode in declaration order when the format supports it, else by element index
            if (input.z()) {
                local0 = input.y(local2, 0)
                local1 = input.B(local2, 1, s44.a, null) as String?
                bitMask0 = 3
            } else {
                // Runs until index -1. An index with no matching property throws
                // UnknownFieldException, so extra elements stop decoding rather than being
                // skipped.
                var reading = true
                while (reading) {
                    when (val index = input.n(local2)) {
                        -1 -> reading = false
                        0 -> {
                            local0 = input.y(local2, 0)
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

            // Throws when a required field was not decoded
            if ((bitMask0 and 3) != 3) c03.e(bitMask0, 3, local2)
            // The !! relies on the mask check above throwing first. Example: if only old_password
            // was read, the mask is 2, and 2 and 3 = 2 != 3, so decoding stops before reaching
            // this line.
            return UserChangePasswordRequest(local0!!, local1)
        }
        override fun d(): Array<vw1<*>> = arrayOf(s44.a, is3.o(s44.a))
        override fun e(encoder: yv0, value: UserChangePasswordRequest) = value.let {
            val local0 = serialClassDesc

            val output = encoder.c(local0)
            output.s(local0, 0, it.password)
            // No condition guards this call, so it runs for a null oldPassword as well as a
            // non-null one, unlike the optional fields in UserExistRequest.
            output.u(local0, 1, s44.a, it.oldPassword)
            output.b(local0)
        }
    }

    companion object {
        /**
         * Always hands back the single nested object, so every caller shares one descriptor.
         */
        fun serializer(): vw1<UserChangePasswordRequest> { return UserChangePasswordRequestSerializer }
    }
}

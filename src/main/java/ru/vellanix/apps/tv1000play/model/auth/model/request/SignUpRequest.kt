/*
 * Holds a sign-up request with an optional phone number, email and string map of user parameters,
 * a nullable password, a required device and a required visitor id. SignUpRequestSerializer maps
 * these to six fields at indexes 0 to 5. Its e method omits the optional fields when they are null
 * unless output.w returns true for them. Its c method builds a seen-mask while reading and passes
 * it to the secondary constructor. The constructor requires password, device and visitorId to have
 * been read, and nulls any optional field whose bit is clear. password is the one field that is
 * required in the mask yet may hold null, so the descriptor, encoder and constructor all treat it
 * apart from the other fields.
 */
package ru.vellanix.apps.tv1000play.model.auth.model.request

import ru.vellanix.apps.tv1000play.model.models.auth.DeviceInfo
import ru.valnovia.apps.viju.HashCombiner
import ru.valnovia.apps.viju.TextBuilder
import ru.valnovia.apps.viju.Serializable
import ru.valnovia.apps.viju.c03
import ru.valnovia.apps.viju.d03
import ru.valnovia.apps.viju.de1
import ru.valnovia.apps.viju.e03
import ru.valnovia.apps.viju.fk1
import ru.valnovia.apps.viju.is3
import ru.valnovia.apps.viju.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import ru.valnovia.apps.viju.s44
import ru.valnovia.apps.viju.si0
import ru.valnovia.apps.viju.vw1
import ru.valnovia.apps.viju.yv0

/** request объект для регистрации пользователя. */
@Serializable
public class SignUpRequest(
    public val phoneNumber: String? = null,
    public val email: String? = null,
    public val password: String?,
    public val device: DeviceInfo,
    public val visitorId: String,
    public val userParameters: Map<String, String>? = null,
) {

    /** Used by the serializer; bit i of [seen] is set when field i was read. */
    public constructor(
        seen: Int,
        phoneNumber: String?,
        email: String?,
        password: String?,
        device: DeviceInfo?,
        visitorId: String?,
        userParameters: Map<String, String>?,
    ) : this(
        phoneNumber = kotlin.run {
            // password, device and visitorId are required
            if ((seen and 28) != 28) {
                // 28 is password (4), device (8) and visitorId (16). For example, seen = 30
                // (email, password, device, visitorId) gives 30 and 28 = 28 and passes. seen = 14
                // lacks visitorId, giving 12, so c03.e is called. password's bit must be set even
                // when the value read was null.
                c03.e(seen, 28, SignUpRequestSerializer.descriptor)
            }
            // Fields 0, 1 and 5 are nulled when their bit is clear. password is taken as passed,
            // so a null that was read stays null. device and visitorId are narrowed with !!.
            if ((seen and 1) == 0) null else phoneNumber
        },
        email = if ((seen and 2) == 0) null else email,
        password = password,
        device = device!!,
        visitorId = visitorId!!,
        userParameters = if ((seen and 32) == 0) null else userParameters,
    )

    public companion object {
        // Returns the single SignUpRequestSerializer object, so every caller shares its
        // descriptor.
        public fun serializer(): vw1<SignUpRequest> = SignUpRequestSerializer
    }

    public object SignUpRequestSerializer : de1<SignUpRequest> {
        public val descriptor: SerialDescriptor =
            d03("ru.vellanix.apps.tv1000play.model.auth.model.request.SignUpRequest", SignUpRequestSerializer, 6).apply {
                m("phone_number", true)
                m("email", true)
                m("password", false)
                m("device", false)
                m("visitor_id", false)
                m("user_parameters", true)
            }

        override fun a(): SerialDescriptor {
            return descriptor
        }

        override fun e(encoder: yv0, value: SignUpRequest) {
            // Fields are written in index order 0 to 5, and output.b is called after the last one.
            val output = encoder.c(descriptor)
            // optional fields are written only when set or when defaults are encoded
            if (output.w(descriptor, 0) || value.phoneNumber != null) {
                output.u(descriptor, 0, s44.a, value.phoneNumber)
            }
            if (output.w(descriptor, 1) || value.email != null) {
                output.u(descriptor, 1, s44.a, value.email)
            }
            // password is always written through u with s44.a, so a null password is still emitted
            // at index 2 rather than skipped.
            output.u(descriptor, 2, s44.a, value.password)
            output.v(descriptor, 3, DeviceInfo.DeviceInfoSerializer, value.device)
            // visitorId is non-null and goes through s, like the required strings in the sign-in
            // requests.
            output.s(descriptor, 4, value.visitorId)
            // userParameters follows the same rule as the contact fields and is written with
            // fk1(s44.a, s44.a, 1), which matches its String to String map type.
            if (output.w(descriptor, 5) || value.userParameters != null) {
                output.u(descriptor, 5, fk1(s44.a, s44.a, 1), value.userParameters)
            }
            output.b(descriptor)
        }

        override fun c(decoder: si0): SignUpRequest {
            val input = decoder.c(descriptor)
            var bitMask0 = 0
            val phoneNumber: String?
            val email: String?
            val password: String?
            val device: DeviceInfo?
            val visitorId: String?
            val userParameters: Map<String, String>?
            if (input.z()) {
                // All six indexes are read in order here and bitMask0 becomes 63 (1 + 2 + 4 + 8 +
                // 16 + 32). password is read with B, so on this path it may be null.
                phoneNumber = input.B(descriptor, 0, s44.a, null) as String?
                email = input.B(descriptor, 1, s44.a, null) as String?
                password = input.B(descriptor, 2, s44.a, null) as String?
                device = input.F(descriptor, 3, DeviceInfo.DeviceInfoSerializer, null) as DeviceInfo
                visitorId = input.y(descriptor, 4)
                userParameters = input.B(descriptor, 5, fk1(s44.a, s44.a, 1), null) as Map<String, String>?
                bitMask0 = 63
            } else {
                // All six locals start null, so any field absent from the input is passed as null
                // with its bit clear.
                var decodedPhoneNumber: String? = null
                var decodedEmail: String? = null
                var decodedPassword: String? = null
                var decodedDevice: DeviceInfo? = null
                var decodedVisitorId: String? = null
                var decodedUserParameters: Map<String, String>? = null
                var reading: Boolean = true
                while (reading) {
                    // -1 ends the loop, and an index outside 0..5 raises UnknownFieldException.
                    val index = input.n(descriptor)
                    when (index) {
                        0 -> {
                            decodedPhoneNumber = input.B(descriptor, 0, s44.a, decodedPhoneNumber) as String?
                            bitMask0 = bitMask0 or 1
                        }
                        1 -> {
                            decodedEmail = input.B(descriptor, 1, s44.a, decodedEmail) as String?
                            bitMask0 = bitMask0 or 2
                        }
                        2 -> {
                            // password uses B here, unlike the sign-in requests' y, so a null
                            // value can be decoded while bit 4 is still set.
                            decodedPassword = input.B(descriptor, 2, s44.a, decodedPassword) as String?
                            bitMask0 = bitMask0 or 4
                        }
                        3 -> {
                            decodedDevice = input.F(descriptor, 3, DeviceInfo.DeviceInfoSerializer, decodedDevice) as DeviceInfo
                            bitMask0 = bitMask0 or 8
                        }
                        4 -> {
                            decodedVisitorId = input.y(descriptor, 4)
                            bitMask0 = bitMask0 or 16
                        }
                        5 -> {
                            decodedUserParameters = input.B(descriptor, 5, fk1(s44.a, s44.a, 1), decodedUserParameters) as Map<String, String>?
                            bitMask0 = bitMask0 or 32
                        }
                        -1 -> reading = false
                        else -> throw UnknownFieldException(index)
                    }
                }
                phoneNumber = decodedPhoneNumber
                email = decodedEmail
                password = decodedPassword
                device = decodedDevice
                visitorId = decodedVisitorId
                userParameters = decodedUserParameters
            }
            // Runs after either branch and before construction, so a missing visitorId or device
            // is caught only by the constructor's mask check.
            input.b(descriptor)
            return SignUpRequest(bitMask0, phoneNumber, email, password, device, visitorId, userParameters)
        }

        override fun d(): Array<vw1<*>> {
            // Indexes 0, 1, 2 and 5 go through is3.o to match their nullable types; device and
            // visitorId at indexes 3 and 4 do not.
            return arrayOf(is3.o(s44.a), is3.o(s44.a), is3.o(s44.a), DeviceInfo.DeviceInfoSerializer, s44.a, is3.o(fk1(s44.a, s44.a, 1)))
        }

        // no type parameters
        override fun b(): Array<vw1<*>> {
            de1.a.a(this)
            return e03.a
        }
    }

    override fun toString(): String {
        // The text lists every field, including the password value, in declaration order.
        return TextBuilder.create("SignUpRequest(phoneNumber=", this.phoneNumber, ", email=", this.email, ", password=").append(this.password).append(", device=").append(this.device).append(", visitorId=").append(this.visitorId).append(", userParameters=").append(this.userParameters).append(")").toString()
    }

    override fun hashCode(): Int {
        // Nulls count as 0. The first four fields fold as (((phone * 31 + email) * 31 + password)
        // * 31 + device) * 31. HashCombiner.combine takes visitorId with that value and 31, and
        // userParameters' hash is added at the end.
        return HashCombiner.combine(this.visitorId, ((((this.phoneNumber?.hashCode() ?: 0) * 31 + (this.email?.hashCode() ?: 0)) * 31 + (this.password?.hashCode() ?: 0)) * 31 + this.device.hashCode()) * 31, 31) + (this.userParameters?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is SignUpRequest)) return false
        // Compares all six fields with ==, so userParameters maps are matched by their own equals
        // and two null values count as equal.
        return this.phoneNumber == other.phoneNumber && this.email == other.email && this.password == other.password && this.device == other.device && this.visitorId == other.visitorId && this.userParameters == other.userParameters
    }
}

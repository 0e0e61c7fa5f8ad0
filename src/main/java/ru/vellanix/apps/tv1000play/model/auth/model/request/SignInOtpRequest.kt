/*
 * Holds a one-time-code sign-in request: an optional phone number and email, a required otp and a
 * required device. SignInOtpRequestSerializer converts it to and from four fields named
 * phone_number, email, otp and device. Its e method writes these fields by index 0 to 3. Its c
 * method reads them, records each index it sees as a bit in an Int, and passes that mask to the
 * secondary constructor. The constructor checks the mask before the nullable decoded values are
 * narrowed. The descriptor's field order, the bit values and the constructor must therefore stay
 * in step.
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
import ru.valnovia.apps.viju.is3
import ru.valnovia.apps.viju.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import ru.valnovia.apps.viju.s44
import ru.valnovia.apps.viju.si0
import ru.valnovia.apps.viju.vw1
import ru.valnovia.apps.viju.yv0

/**
 * phoneNumber and email both default to null, so a caller may pass either, both or neither;
 * nothing in this class requires one of them.
 */
@Serializable
public class SignInOtpRequest(
    public val phoneNumber: String? = null,
    public val email: String? = null,
    public val otp: String,
    public val device: DeviceInfo,
) {
    /** Used by the serializer; bit i of [seen] is set when field i was read. */
    public constructor(
        seen: Int,
        phoneNumber: String?,
        email: String?,
        otp: String?,
        device: DeviceInfo?,
    ) : this(
        phoneNumber = kotlin.run {
            // otp and device are required
            if ((seen and 12) != 12) {
                // The mask 12 is bit 2 (otp, value 4) plus bit 3 (device, value 8). For example,
                // seen = 13 (phone, otp, device) gives 13 and 12 = 12, which skips this call. seen
                // = 5 gives 4 and reaches c03.e with the seen and expected masks.
                c03.e(seen, 12, SignInOtpRequestSerializer.descriptor)
            }
            // A field whose bit is clear becomes null even if a value was passed in, so the mask,
            // not the argument, decides what is kept.
            if ((seen and 1) == 0) null else phoneNumber
        },
        email = if ((seen and 2) == 0) null else email,
        otp = otp!!,
        device = device!!,
    )

    public companion object {
        // Every caller gets the same serializer object and therefore the same descriptor instance.
        public fun serializer(): vw1<SignInOtpRequest> = SignInOtpRequestSerializer
    }

    public object SignInOtpRequestSerializer : de1<SignInOtpRequest> {
        /**
         * The order of the m calls fixes the indexes 0 to 3 used by e, c and d. The flag passed
         * with each name is true exactly for the two fields that have defaults. Reordering these
         * lines without changing those methods would swap fields.
         */
        public val descriptor: SerialDescriptor =
            d03("ru.vellanix.apps.tv1000play.model.auth.model.request.SignInOtpRequest", SignInOtpRequestSerializer, 4).apply {
                m("phone_number", true)
                m("email", true)
                m("otp", false)
                m("device", false)
            }

        override fun a(): SerialDescriptor {
            return descriptor
        }

        /**
         * The same descriptor is passed to every output call, and output.b runs only after all
         * four indexes are handled.
         */
        override fun e(encoder: yv0, value: SignInOtpRequest) {
            val output = encoder.c(descriptor)
            // optional fields are written only when set or when defaults are encoded
            if (output.w(descriptor, 0) || value.phoneNumber != null) {
                output.u(descriptor, 0, s44.a, value.phoneNumber)
            }
            if (output.w(descriptor, 1) || value.email != null) {
                output.u(descriptor, 1, s44.a, value.email)
            }
            // otp and device are non-null, so they are written unconditionally, in index order,
            // after the optional fields.
            output.s(descriptor, 2, value.otp)
            output.v(descriptor, 3, DeviceInfo.DeviceInfoSerializer, value.device)
            output.b(descriptor)
        }

        override fun c(decoder: si0): SignInOtpRequest {
            val input = decoder.c(descriptor)
            var bitMask0 = 0
            val phoneNumber: String?
            val email: String?
            val otp: String?
            val device: DeviceInfo?
            if (input.z()) {
                phoneNumber = input.B(descriptor, 0, s44.a, null) as String?
                email = input.B(descriptor, 1, s44.a, null) as String?
                otp = input.y(descriptor, 2)
                device = input.F(descriptor, 3, DeviceInfo.DeviceInfoSerializer, null) as DeviceInfo
                bitMask0 = 15
            } else {
                // The locals start as null, so a field that never appears in the input stays null
                // and its bit stays clear.
                var decodedPhoneNumber: String? = null
                var decodedEmail: String? = null
                var decodedOtp: String? = null
                var decodedDevice: DeviceInfo? = null
                var reading: Boolean = true
                while (reading) {
                    // -1 ends the loop, and any index outside 0..3 raises UnknownFieldException.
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
                            decodedOtp = input.y(descriptor, 2)
                            bitMask0 = bitMask0 or 4
                        }
                        3 -> {
                            decodedDevice = input.F(descriptor, 3, DeviceInfo.DeviceInfoSerializer, decodedDevice) as DeviceInfo
                            bitMask0 = bitMask0 or 8
                        }
                        -1 -> reading = false
                        else -> throw UnknownFieldException(index)
                    }
                }
                phoneNumber = decodedPhoneNumber
                email = decodedEmail
                otp = decodedOtp
                device = decodedDevice
            }
            // This runs after either branch and before construction. A missing required field is
            // therefore only detected in the constructor, through the mask.
            input.b(descriptor)
            return SignInOtpRequest(bitMask0, phoneNumber, email, otp, device)
        }

        /**
         * Indexes 0 and 1 use is3.o(s44.a) to match their nullable types, while otp and device use
         * s44.a and DeviceInfoSerializer directly.
         */
        override fun d(): Array<vw1<*>> {
            return arrayOf(is3.o(s44.a), is3.o(s44.a), s44.a, DeviceInfo.DeviceInfoSerializer)
        }

        // no type parameters
        override fun b(): Array<vw1<*>> {
            de1.a.a(this)
            return e03.a
        }
    }

    override fun toString(): String {
        // The text shows the otp value as held, along with the other three fields.
        return TextBuilder.create("SignInOtpRequest(phoneNumber=", this.phoneNumber, ", email=", this.email, ", otp=").append(this.otp).append(", device=").append(this.device).append(")").toString()
    }

    override fun hashCode(): Int {
        // A null phoneNumber or email contributes 0. The two fold as (phone * 31 + email) * 31
        // before HashCombiner.combine takes otp, and device's hash is added last.
        return this.device.hashCode() + HashCombiner.combine(this.otp, ((this.phoneNumber?.hashCode() ?: 0) * 31 + (this.email?.hashCode() ?: 0)) * 31, 31)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is SignInOtpRequest)) return false
        // Compares all four fields with ==, so two requests that both have a null phone number or
        // email match on that field.
        return this.phoneNumber == other.phoneNumber && this.email == other.email && this.otp == other.otp && this.device == other.device
    }
}

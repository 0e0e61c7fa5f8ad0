/*
 * Holds a password sign-in request: an optional phone number and email, plus a required password
 * and device. SignInPasswordRequestSerializer maps it to the fields phone_number, email, password
 * and device, at indexes 0 to 3. Encoding in e skips the contact fields when they are null, unless
 * output.w returns true for that index. Decoding in c sets one bit per index read and hands the
 * mask to the secondary constructor. That constructor requires bits 2 and 3 and clears any contact
 * field whose bit is absent. Changing field order means changing the descriptor, the bit values,
 * the d array and both constructors together.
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

/** Request объект  для входа по паролю */
@Serializable
public class SignInPasswordRequest(
    public val phoneNumber: String? = null,
    public val email: String? = null,
    public val password: String,
    public val device: DeviceInfo,
) {
    /** Used by the serializer; bit i of [seen] is set when field i was read. */
    public constructor(
        seen: Int,
        phoneNumber: String?,
        email: String?,
        password: String?,
        device: DeviceInfo?,
    ) : this(
        phoneNumber = kotlin.run {
            // password and device are required
            if ((seen and 12) != 12) {
                // 12 is password (bit 2, value 4) plus device (bit 3, value 8). For example, seen
                // = 14 (email, password, device) passes, since 14 and 12 = 12. seen = 9 (phone,
                // device) gives 8, so c03.e is called with 9, 12 and the descriptor.
                c03.e(seen, 12, SignInPasswordRequestSerializer.descriptor)
            }
            // With seen = 14 the phone bit (1) is clear, so phoneNumber becomes null whatever was
            // passed, while email's bit 2 keeps the email.
            if ((seen and 1) == 0) null else phoneNumber
        },
        email = if ((seen and 2) == 0) null else email,
        password = password!!,
        device = device!!,
    )

    public companion object {
        // Returns the one SignInPasswordRequestSerializer object, so encoding and decoding share
        // one descriptor.
        public fun serializer(): vw1<SignInPasswordRequest> =
            SignInPasswordRequestSerializer
    }

    public object SignInPasswordRequestSerializer : de1<SignInPasswordRequest> {
        /**
         * The true flags on phone_number and email mirror the constructor defaults, and password
         * and device are marked false. The index of each m call is the one e, c and d rely on.
         */
        public val descriptor: SerialDescriptor =
            d03("ru.vellanix.apps.tv1000play.model.auth.model.request.SignInPasswordRequest", SignInPasswordRequestSerializer, 4).apply {
                m("phone_number", true)
                m("email", true)
                m("password", false)
                m("device", false)
            }

        override fun a(): SerialDescriptor {
            return descriptor
        }

        override fun e(encoder: yv0, value: SignInPasswordRequest) {
            val output = encoder.c(descriptor)
            // optional fields are written only when set or when defaults are encoded
            if (output.w(descriptor, 0) || value.phoneNumber != null) {
                output.u(descriptor, 0, s44.a, value.phoneNumber)
            }
            if (output.w(descriptor, 1) || value.email != null) {
                output.u(descriptor, 1, s44.a, value.email)
            }
            // password goes through s because it cannot be null, and device through v with
            // DeviceInfoSerializer.
            output.s(descriptor, 2, value.password)
            output.v(descriptor, 3, DeviceInfo.DeviceInfoSerializer, value.device)
            output.b(descriptor)
        }

        override fun c(decoder: si0): SignInPasswordRequest {
            val input = decoder.c(descriptor)
            var bitMask0 = 0
            val phoneNumber: String?
            val email: String?
            val password: String?
            val device: DeviceInfo?
            if (input.z()) {
                phoneNumber = input.B(descriptor, 0, s44.a, null) as String?
                email = input.B(descriptor, 1, s44.a, null) as String?
                password = input.y(descriptor, 2)
                device = input.F(descriptor, 3, DeviceInfo.DeviceInfoSerializer, null) as DeviceInfo
                bitMask0 = 15
            } else {
                // Each local holds the last value read for its index; any index the loop never
                // sees leaves both the local null and its bit zero.
                var decodedPhoneNumber: String? = null
                var decodedEmail: String? = null
                var decodedPassword: String? = null
                var decodedDevice: DeviceInfo? = null
                var reading: Boolean = true
                while (reading) {
                    // -1 stops reading, and an index other than 0..3 raises UnknownFieldException.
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
                            decodedPassword = input.y(descriptor, 2)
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
                password = decodedPassword
                device = decodedDevice
            }
            // Called once for both branches before the constructor runs its required-field check.
            input.b(descriptor)
            return SignInPasswordRequest(bitMask0, phoneNumber, email, password, device)
        }

        override fun d(): Array<vw1<*>> {
            // The array has one entry per descriptor index; the two nullable contact fields go
            // through is3.o, and password and device use their serializers as they are.
            return arrayOf(is3.o(s44.a), is3.o(s44.a), s44.a, DeviceInfo.DeviceInfoSerializer)
        }

        // no type parameters
        override fun b(): Array<vw1<*>> {
            de1.a.a(this)
            return e03.a
        }
    }

    override fun toString(): String {
        // The built text includes the password value as stored, with the other fields in
        // declaration order.
        return TextBuilder.create("SignInPasswordRequest(phoneNumber=", this.phoneNumber, ", email=", this.email, ", password=").append(this.password).append(", device=").append(this.device).append(")").toString()
    }

    override fun hashCode(): Int {
        // Null contact fields count as 0 in (phone * 31 + email) * 31, which HashCombiner.combine
        // takes with password and 31; device's hash is then added.
        return this.device.hashCode() + HashCombiner.combine(this.password, ((this.phoneNumber?.hashCode() ?: 0) * 31 + (this.email?.hashCode() ?: 0)) * 31, 31)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is SignInPasswordRequest)) return false
        // All four fields must match by ==, so identical references return early and
        // non-SignInPasswordRequest objects return false.
        return this.phoneNumber == other.phoneNumber && this.email == other.email && this.password == other.password && this.device == other.device
    }
}

package ru.valnovia.apps.viju

import android.view.View
import androidx.fragment.app.Fragment
import java.net.IDN
import java.net.InetAddress
import java.util.Locale
import org.joda.time.DateTimeFieldType
import org.joda.time.IllegalFieldValueException
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import org.joda.time.DateTimeField

fun Map<String, String>.mergeFeatureToggles(featureToggles: Map<String, BaseValue>): Map<String, String> {
    // Keys get a "Toggle_" prefix. On a clash with an existing key, the toggle value wins in the
    // plus below.
    val stringValues = featureToggles.mapKeys { "Toggle_${it.key}" }
    val segments = stringValues.mapValues {
        it.value.stringValue()
    }

    return this + segments
}

/**
 * Both ranges must lie inside their arrays, or indexing throws. A length of 0 returns true.
 */
fun ByteArray.regionMatches(other: ByteArray, start: Int, otherStart: Int, length: Int): Boolean {
    for (i in 0 until length) {
        if (this[i + start] == other[i + otherStart]) {
            continue
        } else {
            return false
        }
    }
    return true
}

internal fun SerialDescriptor.resolveDescriptor(
    module: SerializersModule
): SerialDescriptor = when {
    e() == zr3.a -> {
        // A contextual descriptor is replaced by the one registered in the module, if any.
        val contextualDescriptor = qa3.v(this)?.let { module.c(it) }?.a()
        // Resolves recursively until the descriptor is not contextual, and keeps this one if
        // nothing is registered.
        contextualDescriptor?.resolveDescriptor(module) ?: this
    }

    i() -> k(0).resolveDescriptor(module)

    else -> this
}


public fun checkOffsetAndCount(
    size: Long,
    offset: Long,
    byteCount: Long
) {
    // (offset or byteCount) is negative if either one is. Comparing size - offset avoids overflow
    // in offset + byteCount.
    if (offset or byteCount < 0 ||
        offset > size ||
        size - offset < byteCount
    ) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

internal fun decodeIpv6(input: String, pos: Int, limit: Int): InetAddress? {
    val address = ByteArray(16)
    var b = 0
    var compress = -1
    var groupOffset = -1

    var i = pos
    while (i < limit) {
        if (b == address.size) return null // Too many groups.

        // Read a delimiter.
        if (i + 2 <= limit && input.startsWith("::", i)) {
            // Compression "::" delimiter, which is anywhere in the input, including its prefix.
            if (compress != -1) return null // Multiple "::" delimiters.
            i += 2
            // "::" reserves one zero group, because it stands for at least one group. Later groups
            // are shifted right below.
            b += 2
            compress = b
            // A trailing "::" ends the input. Without the break, reading an empty group would
            // fail.
            if (i == limit) break
        } else if (b != 0) {
            // Group separator ":" delimiter.
            if (input.startsWith(":", i)) {
                i++
            } else if (input.startsWith(".", i)) {
                // The last group starts a dotted IPv4 address that fills the last four bytes.
                if (!decodeIpv4Suffix(input, groupOffset, limit, address, b - 2)) return null
                // The IPv4 part fills four bytes starting at b - 2, so b ends two bytes further
                // on.
                b += 2
                break
            } else {
                return null // Wrong delimiter.
            }
        }

        // Read a group, one to four hex digits.
        var groupValue = 0
        groupOffset = i
        while (i < limit) {
            val hexDigit = aw4.r(input[i])
            if (hexDigit == -1) break
            groupValue = (groupValue shl 4) + hexDigit
            i++
        }
        val groupLength = i - groupOffset
        if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size.

        // We've successfully read a group. Assign its value to our byte array.
        address[b++] = (groupValue ushr 8 and 0xff).toByte()
        address[b++] = (groupValue and 0xff).toByte()
    }

    // All done. If compression happened, we need to move bytes to the right place in the
    // address. Here's a sample:
    //
    //      input: "1111:2222:3333::7777:8888"
    //     before: { 11, 11, 22, 22, 33, 33, 00, 00, 77, 77, 88, 88, 00, 00, 00, 00 }
    //   compress: 6
    //          b: 10
    //      after: { 11, 11, 22, 22, 33, 33, 00, 00, 00, 00, 00, 00, 77, 77, 88, 88 }
    //                                    \________ /\_______________ /
    //                                             V                 V
    //                                    compress block      b block
    if (b != address.size) {
        // Without "::", fewer than eight groups is invalid.
        if (compress == -1) return null // Address didn't have compression or enough groups.
        // Example "1::2": compress=4, b=6. Bytes 4..5 move to 14..15, and 4..13 are zeroed, giving
        // 0001:0000:…:0002.
        val compressLength = b - compress
        address.copyInto(
            address, address.size - compressLength, compress, compress + compressLength
        )
        val compressCount = address.size - b
        address.fill(
            element = 0,
            fromIndex = compress,
            toIndex = compress + compressCount
        )
    }

    return InetAddress.getByAddress(address)
}

/**
 * Writes the dotted decimal octets found in [input] from [pos] into [address] starting at
 * [addressOffset]. Returns false unless exactly four valid octets are read.
 */
private fun decodeIpv4Suffix(
    input: String,
    pos: Int,
    limit: Int,
    address: ByteArray,
    addressOffset: Int
): Boolean {
    var b = addressOffset
    var i = pos
    while (i < limit) {
        // More octets than the address has room for.
        if (b == address.size) return false

        // Octets after the first are separated by '.'.
        if (b != addressOffset) {
            if (input[i] != '.') return false
            i++
        }

        // Read one octet: decimal digits without a leading zero, at most 255.
        var value = 0
        val octetOffset = i
        while (i < limit) {
            val c = input[i]
            if (c < '0' || c > '9') break
            // A leading zero is rejected: "01" fails, while "0" alone is accepted.
            if (value == 0 && octetOffset != i) return false
            value = value * 10 + c.code - '0'.code
            if (value > 255) return false
            i++
        }
        val octetLength = i - octetOffset
        if (octetLength == 0) return false

        address[b++] = value.toByte()
    }
    // Exactly four octets must have been written.
    return b == addressOffset + 4
}

fun equalsNullable(nullable: Any?, other: Any?): Boolean {
    if (nullable === other) {
        return true
    }
    return nullable != null && other != null && nullable.equals(other)
}

/**
 * Gets the router from the nearest parent that provides one, or else from the activity.
 */
internal fun Fragment.getRouter(): VideoListView {
    // Walks up the parent chain. With no provider, requireActivity throws if the fragment is
    // detached.
    val parent = parentFragment
    return when {
        parent is RouterProvider -> parent.provideRouter()
        parent != null -> parent.getRouter()
        else -> this.requireActivity().requireRouter()
    }
}

/**
 * AnyOption matches every option. An empty list matches nothing.
 */
public fun List<Marker>.containsAnyOf(option: Marker): Boolean =
    !isEmpty() && any { it == AnyOption || it == option }

/**
 * Overflow happens only when a and b share a sign and the sum's sign differs, e.g. Long.MAX_VALUE
 * + 1.
 */
public infix fun Long.addExact(other: Long): Long {
    val a = this
    val b = other
    val sum = a + b
    if (a xor sum < 0 && a xor b >= 0) {
        throw ArithmeticException("The calculation caused an overflow: $a + $b")
    }
    return sum
}

/**
 * Overflow happens only when a and b differ in sign and the result's sign differs from a, e.g.
 * Long.MIN_VALUE - 1.
 */
public infix fun Long.subtractExact(other: Long): Long {
    val a = this
    val b = other
    val diff = a - b
    if (a xor diff < 0 && a xor b < 0) {
        throw ArithmeticException("The calculation caused an overflow: $a - $b")
    }
    return diff
}

public inline fun Long.toIntExact(): Int {
    if (this < Int.MIN_VALUE || this > Int.MAX_VALUE) {
        throw ArithmeticException("Value cannot fit in an int: $this")
    }
    return toInt()
}

internal fun View.showSnackbar(
    msg: CharSequence,
    duration: SnackbarDuration = SnackbarDuration.SHORT,
    tag: String? = null,
) {
    // Nothing is shown when ServiceHolder.instance is null.
    ServiceHolder.instance?.show(this, msg, duration, tag)
}

internal fun Fragment.showSnackbar(
    msg: CharSequence,
    duration: SnackbarDuration = SnackbarDuration.SHORT,
    tag: String? = null,
) {
    // requireView throws IllegalStateException when the fragment has no view.
    requireView().showSnackbar(msg, duration, tag)
}

internal fun Json.getSerialKind(descriptor: SerialDescriptor): o45 = when (val kind = descriptor.e()) {
    is PolymorphicKind -> o45.POLY_OBJ
    d54.b -> o45.LIST
    d54.c -> {
        val keyDescriptor = descriptor.k(0).resolveDescriptor(this.b)
        val keyKind = keyDescriptor.e()
        // Other key kinds throw unless a.d is set, and in that case the map is treated as LIST.
        if (keyKind is PrimitiveKind || keyKind == zr3.b) o45.MAP else if (!this.a.d) {
            throw is3.d(keyDescriptor)
        } else o45.LIST
    }

    else -> o45.OBJ
}

internal fun String.canonicalizeHost(): String? {
    val host = this

    // If the input contains a :, it’s an IPv6 address.
    if (":" in host) {
        // If the input is encased in square braces "[...]", drop 'em.
        val inetAddressBytes = if (host.startsWith("[") && host.endsWith("]")) {
            decodeIpv6(this, 1, length - 1)
        } else {
            decodeIpv6(this, 0, length)
        } ?: return null
        val address = inetAddressBytes.address

        if (address.size != 16) {
            // InetAddress.getByAddress returns IPv4-mapped addresses (::ffff:a.b.c.d) as four-byte
            // Inet4Address.
            if (address.size == 4) return inetAddressBytes.hostAddress // An IPv4 address mistaken as IPv6.
            throw AssertionError("Invalid IPv6 address: '$this'")
        }

        // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
        var longestRunOffset = -1
        var longestRunLength = 0
        var i = 0
        while (i < address.size) {
            var currentRunOffset = i
            while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                i += 2
            }
            val currentRunLength = i - currentRunOffset
            // Only runs of two or more zero groups are compressed. Strict > keeps the first of
            // equal runs.
            if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                longestRunOffset = currentRunOffset
                longestRunLength = currentRunLength
            }
            // Skips the non-zero group that ended the run.
            i += 2
        }

        // Emit each 2-byte group in hex, separated by ':'. The longest run of zeroes is "::".
        val result = Buffer()
        i = 0
        while (i < address.size) {
            // The run's closing ':' comes from the next group's separator. Example: loopback
            // prints "::1".
            if (i == longestRunOffset) {
                result.G(':'.code)
                i += longestRunLength
                // A run reaching the end needs a second ':', as in "1::".
                if (i == 16) result.G(':'.code)
            } else {
                if (i > 0) result.G(':'.code)
                val group =
                    address[i].toInt() and 0xff shl 8 or (address[i + 1].toInt() and 0xff)
                result.k0(group.toLong())
                i += 2
            }
        }
        return result.z()
    }

    // Convert the host to ASCII with IDN and lower-case it.
    try {
        // Locale.US keeps lower-casing the same in every default locale. IDN.toASCII throws
        // IllegalArgumentException on invalid labels, caught below.
        val result = IDN.toASCII(host).lowercase(Locale.US)
        if (result.isEmpty()) return null

        // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
        return if (result.containsInvalidHostnameAsciiCodes()) {
            null
        } else {
            result
        }
    } catch (e: IllegalArgumentException) {
        return null
    }
}

/**
 * Returns true if this string contains characters that are not allowed in a host name.  Inputs
 * to this method must already be ASCII-encoded and lower case.
 */
private fun String.containsInvalidHostnameAsciiCodes(): Boolean {
    for (i in 0 until length) {
        val c = this[i]
        // Control characters and DEL are not allowed.
        if (c <= '\u001f' || c >= '\u007f') {
            return true
        }
        // Neither are these delimiters.
        if (" #%/:?@[\\]".indexOf(c) != -1) {
            return true
        }
    }
    return false
}

internal fun checkFieldValue(field: DateTimeFieldType, value: Int, lowerBound: Int, upperBound: Int) {
    // Both bounds are inclusive.
    if (value < lowerBound || value > upperBound) throw IllegalFieldValueException(field, value, lowerBound, upperBound)
}

internal fun checkFieldValue(field: DateTimeField, value: Int, lowerBound: Int, upperBound: Int) {
    if (value < lowerBound || value > upperBound) throw IllegalFieldValueException(field.s(), value, lowerBound, upperBound)
}

/**
 * [showSnackbar] as Java callers reach it with its defaults: bit 1 of [mask] takes the default
 * [duration], bit 2 the default [tag].
 */
internal fun showSnackbarForFragment(fragment: Fragment, msg: CharSequence, duration: SnackbarDuration?, tag: String?, mask: Int) =
    fragment.showSnackbar(
        msg,
        if (mask and 2 != 0 || duration == null) SnackbarDuration.SHORT else duration,
        if (mask and 4 != 0) null else tag,
    )

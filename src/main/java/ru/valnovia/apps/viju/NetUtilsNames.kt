package ru.valnovia.apps.viju

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.modules.SerializersModule
import okhttp3.internal.parseHexDigit
import org.joda.time.DateTimeField
import org.joda.time.DateTimeFieldType

/*
 * The library names NetUtils' copied helpers (and the copied Double serializer oq0) use: the JSON
 * descriptor lookups of kotlinx.serialization, okhttp's hex-digit parser, okio's Buffer writes and
 * joda-time's field type.
 */

/** The descriptor kinds NetUtils compares with: [a] contextual, [b] enum. */
object zr3 {
    @JvmField
    val a: SerialKind = SerialKind.CONTEXTUAL

    @JvmField
    val b: SerialKind = SerialKind.ENUM
}

/** The structure kinds NetUtils compares with: [b] list, [c] map. */
object d54 {
    @JvmField
    val b: SerialKind = StructureKind.LIST

    @JvmField
    val c: SerialKind = StructureKind.MAP
}

/**
 * How a structure is written in JSON: as an object, a list, a map or a polymorphic object
 * (kotlinx's WriteMode, which the library keeps internal).
 */
enum class o45 { OBJ, LIST, MAP, POLY_OBJ }

/** okhttp's hex digit parser. */
object aw4 {
    /** The value of the hex digit [c], or -1 if it is none. */
    @JvmStatic
    fun r(c: Char): Int = c.parseHexDigit()
}

/** The descriptor of a primitive serialized under [serialName] as [kind]. */
fun v13(serialName: String, kind: PrimitiveKind): SerialDescriptor = PrimitiveSerialDescriptor(serialName, kind)

/** The descriptor's kind. */
fun SerialDescriptor.e(): SerialKind = kind

/** Whether the descriptor is of an inline (value) class. */
fun SerialDescriptor.i(): Boolean = isInline

/** The descriptor of the element at [index]. */
fun SerialDescriptor.k(index: Int): SerialDescriptor = getElementDescriptor(index)

/** The class a contextual descriptor was made for, if it records one. */
@OptIn(ExperimentalSerializationApi::class)
fun qa3.v(descriptor: SerialDescriptor): KClass<*>? = descriptor.capturedKClass

/** The serializer registered in the module for [kClass] as contextual, if any. */
@Suppress("UNCHECKED_CAST")
fun SerializersModule.c(kClass: KClass<*>): KSerializer<*>? = getContextual(kClass as KClass<Any>)

/** The serializer's descriptor. */
fun KSerializer<*>.a(): SerialDescriptor = descriptor

/** The Json's serializers module. */
val Json.b: SerializersModule
    get() = serializersModule

/** The Json's configuration. */
val Json.a: JsonConfiguration
    get() = configuration

/** Whether maps with structured keys are written as [key1, value1, ...] lists. */
@OptIn(ExperimentalSerializationApi::class)
val JsonConfiguration.d: Boolean
    get() = allowStructuredMapKeys

/** The error for a map key whose kind JSON cannot write as an object key. */
fun is3.d(keyDescriptor: SerialDescriptor): SerializationException = SerializationException(
    "Value of type '${keyDescriptor.serialName}' can't be used in JSON as a key in the map. " +
        "It should have either primitive or enum kind, but its kind is '${keyDescriptor.kind}'."
)

/** Writes the low byte of [b]. */
fun Buffer.G(b: Int): Buffer = writeByte(b)

/** Writes [v] in lower-case hex digits without leading zeros. */
fun Buffer.k0(v: Long): Buffer = writeHexadecimalUnsignedLong(v)

/** Reads the whole buffer as UTF-8 text. */
fun Buffer.z(): String = readUtf8()

/** The field's type. */
fun DateTimeField.s(): DateTimeFieldType = type

/*
 * Carries the descriptive and timing details nested inside a user bonus, with four of its eight
 * elements required and four nullable, and converts it to and from a structured format through a
 * singleton serializer. Decoding reads the elements in fixed order or by index, builds an
 * eight-bit mask of which elements arrived, and passes it with the raw values to the bitmask
 * constructor. The constructor checks the required bits as one group and nulls any optional field
 * whose bit is clear. Encoding always writes the required strings and writes each nullable element
 * only when it is non-null or the encoder asks for defaults.
 */
package ru.vellanix.apps.tv1000play.model.models.bonus

import ru.valnovia.apps.viju.Channels
import ru.valnovia.apps.viju.CompositeEncoder
import ru.valnovia.apps.viju.Decoder
import ru.valnovia.apps.viju.DescriptorBase
import ru.valnovia.apps.viju.ElementDescriptor
import ru.valnovia.apps.viju.EmptyArrays
import ru.valnovia.apps.viju.Encoder
import ru.valnovia.apps.viju.FieldIndexException
import ru.valnovia.apps.viju.GeneratedChannels
import ru.valnovia.apps.viju.IntSerializer
import ru.valnovia.apps.viju.PresenterBinding
import ru.valnovia.apps.viju.StringSerializer
import ru.valnovia.apps.viju.StructureDecoder
import ru.valnovia.apps.viju.collectMissingFields
import ru.valnovia.apps.viju.nullable

@PresenterBinding
public class UserBonusMetadata {
    public val description: String
    public val duration: Int?
    public val discount: Int?
    public val durationUnit: String?
    public val startsAt: String
    public val endsAt: String
    public val subscriptionId: String
    public val accessBefore: String?
    public companion object {
        public fun serializer(): Channels<UserBonusMetadata> = UserBonusMetadataSerializer
    }

    // seen holds one bit per decoded field; a missing required field is reported before any assignment
    public constructor(
            seen: Int,
            description: String?,
            duration: Int?,
            discount: Int?,
            durationUnit: String?,
            startsAt: String?,
            endsAt: String?,
            subscriptionId: String?,
            accessBefore: String?
    ) : super() {
        // 0x71 is 113, which is 1 + 16 + 32 + 64: the description, starts_at, ends_at and
        // subscription_id bits. Bits 2, 4, 8 and 128 are optional. A full input gives 255, and 255
        // and 0x71 = 113, so the check passes. An input without ends_at gives 223, and 223 and
        // 0x71 = 81, so missing fields are collected.
        if (113 != (seen and 0x71)) {
            collectMissingFields(seen, 113, UserBonusMetadataSerializer.descriptor)
        }
        this.description = description!!
        // Each optional field follows the same rule: a clear bit forces null. So a mask lacking
        // bit 2 leaves duration null even when a value was passed.
        if ((seen and 2) == 0) {
            this.duration = null
        } else {
            this.duration = duration
        }
        if ((seen and 4) == 0) {
            this.discount = null
        } else {
            this.discount = discount
        }
        if ((seen and 8) == 0) {
            this.durationUnit = null
        } else {
            this.durationUnit = durationUnit
        }
        // The three required strings at bits 16, 32 and 64 are assigned without their own bit
        // checks and rely on the grouped check above.
        this.startsAt = startsAt!!
        this.endsAt = endsAt!!
        this.subscriptionId = subscriptionId!!
        // 0x80 is bit 128, the access_before element at index 7.
        if ((seen and 0x80) == 0) {
            this.accessBefore = null
        } else {
            this.accessBefore = accessBefore
        }
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserBonusMetadata) return false
        val metadata = other
        if (this.description != metadata.description) return false
        if (this.duration != metadata.duration) return false
        if (this.discount != metadata.discount) return false
        if (this.durationUnit != metadata.durationUnit) return false
        if (this.startsAt != metadata.startsAt) return false
        if (this.endsAt != metadata.endsAt) return false
        if (this.subscriptionId != metadata.subscriptionId) return false
        if (this.accessBefore != metadata.accessBefore) return false
        return true
    }

    public override fun hashCode(): Int {
        var i = description.hashCode()
        i = i * 31
        // The running value is multiplied by 31 between terms in declaration order, and a null
        // optional adds 0. accessBefore is added last, with no multiply after it.
        i += if (this.duration != null) this.duration!!.hashCode() else 0
        i = i * 31
        i += if (this.discount != null) this.discount!!.hashCode() else 0
        i = i * 31
        i += if (this.durationUnit != null) this.durationUnit!!.hashCode() else 0
        i = i * 31
        i = (i + startsAt.hashCode()) * 31
        i = (i + endsAt.hashCode()) * 31
        i = (i + subscriptionId.hashCode()) * 31
        i += if (this.accessBefore != null) this.accessBefore!!.hashCode() else 0
        return i
    }

    public override fun toString(): String =
            "UserBonusMetadata(description=$description, duration=$duration, discount=$discount" +
            ", durationUnit=$durationUnit, startsAt=$startsAt, endsAt=$endsAt, subscriptionId" +
            "=$subscriptionId, accessBefore=$accessBefore)"
}

public object UserBonusMetadataSerializer : GeneratedChannels<UserBonusMetadata> {
    /**
     * Eight elements are added in index order 0 to 7, matching bits 1 through 128 in deserialize.
     * The true flag marks duration, discount, duration_unit and access_before, the four fields the
     * constructor treats as optional. Property names map to snake_case element names here, such as
     * durationUnit to duration_unit.
     */
    public override val descriptor: ElementDescriptor =
            DescriptorBase("ru.vellanix.apps.tv1000play.model.models.bonus.UserBonusMetadata", this, 8).also {
                it.add("description", false)
                it.add("duration", true)
                it.add("discount", true)
                it.add("duration_unit", true)
                it.add("starts_at", false)
                it.add("ends_at", false)
                it.add("subscription_id", false)
                it.add("access_before", true)
            }
    public override fun getSources(): Array<Channels<*>> {
        super.getSources()
        return EmptyArrays.CHANNELS
    }
    public override fun deserialize(decoder: Decoder): UserBonusMetadata {
        val desc = descriptor
        val p: StructureDecoder = decoder.beginStructure(desc)
        var i = 0
        val description_ = p.decodeSequentially()
        var description: String? = null
        var duration: Int? = null
        var discount: Int? = null
        var durationUnit: String? = null
        var startsAt: String? = null
        var endsAt: String? = null
        var subscriptionId: String? = null
        var accessBefore: String? = null
        // Sequential mode decodes all eight elements in index order, leaving the mask at 255.
        if (description_) {
            description = p.decodeStringElement(desc, 0)
            i = i or 1
            // duration and discount are decoded as nullable Int values. An explicit null in the
            // input still sets the bit, and the field then stays null.
            duration = p.decodeNullableSerializableElement(desc, 1, IntSerializer, duration)
            i = i or 2
            discount = p.decodeNullableSerializableElement(desc, 2, IntSerializer, discount)
            i = i or 4
            durationUnit = p.decodeNullableSerializableElement(desc, 3, StringSerializer, durationUnit)
            i = i or 8
            startsAt = p.decodeStringElement(desc, 4)
            i = i or 16
            endsAt = p.decodeStringElement(desc, 5)
            i = i or 32
            subscriptionId = p.decodeStringElement(desc, 6)
            i = i or 64
            accessBefore = p.decodeNullableSerializableElement(desc, 7, StringSerializer, accessBefore)
            i = i or 128
        } else {
            var index_ = 0
            loop@
            while (index_ != -1) {
                // In indexed mode the decoder returns element indices until -1. Absent elements
                // keep their bits clear and their locals null, and any index above 7 throws
                // FieldIndexException.
                index_ = p.decodeElementIndex(desc)
                when (index_) {
                    -1 -> break@loop
                    0 -> {
                        description = p.decodeStringElement(desc, 0)
                        i = i or 1
                    }
                    1 -> {
                        duration = p.decodeNullableSerializableElement(desc, 1, IntSerializer, duration)
                        i = i or 2
                    }
                    2 -> {
                        discount = p.decodeNullableSerializableElement(desc, 2, IntSerializer, discount)
                        i = i or 4
                    }
                    3 -> {
                        durationUnit = p.decodeNullableSerializableElement(desc, 3, StringSerializer, durationUnit)
                        i = i or 8
                    }
                    4 -> {
                        startsAt = p.decodeStringElement(desc, 4)
                        i = i or 16
                    }
                    5 -> {
                        endsAt = p.decodeStringElement(desc, 5)
                        i = i or 32
                    }
                    6 -> {
                        subscriptionId = p.decodeStringElement(desc, 6)
                        i = i or 64
                    }
                    7 -> {
                        accessBefore = p.decodeNullableSerializableElement(desc, 7, StringSerializer, accessBefore)
                        i = i or 128
                    }
                    else -> throw FieldIndexException(index_)
                }
            }
        }

        p.endStructure(desc)
        // Arguments follow the descriptor order, so each value lines up with its bit in the mask.
        return UserBonusMetadata(i, description, duration, discount, durationUnit, startsAt, endsAt, subscriptionId, accessBefore)
    }

    /**
     * Element serializers in index order, with nullable wrappers on exactly the four optional
     * elements.
     */
    public override fun getSinks(): Array<Channels<*>> = arrayOf(StringSerializer, nullable(IntSerializer), nullable(IntSerializer), nullable(StringSerializer), StringSerializer, StringSerializer, StringSerializer, nullable(StringSerializer))
    public override fun serialize(encoder: Encoder, value: UserBonusMetadata) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        val description = value.description
        output.encodeStringElement(desc, 0, description)
        // Each of the three leading optional elements is skipped when null unless the encoder
        // requests defaults, so the output may hold anywhere from four to eight elements.
        if (output.shouldEncodeElementDefault(desc, 1) || value.duration != null) {
            output.encodeNullableSerializableElement(desc, 1, IntSerializer, value.duration)
        }

        if (output.shouldEncodeElementDefault(desc, 2) || value.discount != null) {
            output.encodeNullableSerializableElement(desc, 2, IntSerializer, value.discount)
        }

        if (output.shouldEncodeElementDefault(desc, 3) || value.durationUnit != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer, value.durationUnit)
        }

        // The required time bounds and subscription id are always written, at indices 4, 5 and 6,
        // between the optional blocks.
        output.encodeStringElement(desc, 4, value.startsAt)
        output.encodeStringElement(desc, 5, value.endsAt)
        output.encodeStringElement(desc, 6, value.subscriptionId)
        // access_before at index 7 follows the same skip-when-null rule as the other optional
        // elements.
        if (output.shouldEncodeElementDefault(desc, 7) || value.accessBefore != null) {
            output.encodeNullableSerializableElement(desc, 7, StringSerializer, value.accessBefore)
        }

        output.endStructure(desc)
    }
}

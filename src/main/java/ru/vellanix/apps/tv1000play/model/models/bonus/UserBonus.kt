/*
 * Models a user bonus record with a nested metadata object and maps it to and from a structured
 * format through a singleton serializer. Deserialize fills local nullable slots, sets one bit per
 * element read, and passes the mask to the bitmask constructor, which enforces the four required
 * elements and treats activated_at as optional. The nested metadata element is delegated to
 * UserBonusMetadataSerializer on both the read and the write path, so its own required-field rules
 * apply inside this one. Equality and hashing cover every field, including the nested metadata.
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
import ru.valnovia.apps.viju.PresenterBinding
import ru.valnovia.apps.viju.StringSerializer
import ru.valnovia.apps.viju.StructureDecoder
import ru.valnovia.apps.viju.collectMissingFields
import ru.valnovia.apps.viju.nullable

@PresenterBinding
public class UserBonus {
    public val id: String
    public val bonusType: String
    public val status: String
    public val activatedAt: String?
    public val metadata: UserBonusMetadata
    public companion object {
        public fun serializer(): Channels<UserBonus> = UserBonusSerializer
    }

    // seen holds one bit per decoded field; a missing required field is reported before any assignment
    public constructor(
            seen: Int,
            id: String?,
            bonusType: String?,
            status: String?,
            activatedAt: String?,
            metadata: UserBonusMetadata?
    ) : super() {
        // 0x17 is 23, which is bits 1, 2, 4 and 16: the id, bonus_type, status and metadata
        // elements. Bit 8 for activated_at is left out because that element may be absent. For
        // example, a mask of 0x0F lacks metadata and takes this branch.
        if (23 != (seen and 0x17)) {
            collectMissingFields(seen, 23, UserBonusSerializer.descriptor)
        }
        this.id = id!!
        this.bonusType = bonusType!!
        this.status = status!!
        // With bit 8 clear the field is null regardless of the activatedAt that was passed.
        if ((seen and 8) == 0) {
            this.activatedAt = null
        } else {
            this.activatedAt = activatedAt
        }
        // metadata is assigned after activatedAt but still depends on its bit 16, which the
        // grouped check above covers.
        this.metadata = metadata!!
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserBonus) return false
        val bonus = other
        if (this.id != bonus.id) return false
        if (this.bonusType != bonus.bonusType) return false
        if (this.status != bonus.status) return false
        if (this.activatedAt != bonus.activatedAt) return false
        if (this.metadata != bonus.metadata) return false
        return true
    }

    public override fun hashCode(): Int {
        var i = id.hashCode()
        i = i * 31
        // Each field is added and then the sum is multiplied by 31, so the order of terms matters.
        // A null activatedAt adds 0.
        i = (i + bonusType.hashCode()) * 31
        i = (i + status.hashCode()) * 31
        i += if (this.activatedAt != null) this.activatedAt!!.hashCode() else 0
        i = i * 31
        i += metadata.hashCode()
        return i
    }

    public override fun toString(): String =
            "UserBonus(id=$id, bonusType=$bonusType, status=$status, activatedAt=$activatedAt" +
            ", metadata=$metadata)"
}

public object UserBonusSerializer : GeneratedChannels<UserBonus> {
    /**
     * The five elements are added in index order 0 to 4, matching the bit positions 1, 2, 4, 8 and
     * 16 set in deserialize. Only activated_at carries the true flag.
     */
    public override val descriptor: ElementDescriptor =
            DescriptorBase("ru.vellanix.apps.tv1000play.model.models.bonus.UserBonus", this, 5).also {
                it.add("id", false)
                it.add("bonus_type", false)
                it.add("status", false)
                it.add("activated_at", true)
                it.add("metadata", false)
            }
    public override fun getSources(): Array<Channels<*>> {
        super.getSources()
        return EmptyArrays.CHANNELS
    }
    public override fun deserialize(decoder: Decoder): UserBonus {
        val desc = descriptor
        val p: StructureDecoder = decoder.beginStructure(desc)
        var i = 0
        val id_ = p.decodeSequentially()
        var id: String? = null
        var bonusType: String? = null
        var status: String? = null
        var activatedAt: String? = null
        var metadata: UserBonusMetadata? = null
        // Sequential mode reads all five elements in order and always produces mask 31.
        if (id_) {
            id = p.decodeStringElement(desc, 0)
            i = i or 1
            bonusType = p.decodeStringElement(desc, 1)
            i = i or 2
            status = p.decodeStringElement(desc, 2)
            i = i or 4
            activatedAt = p.decodeNullableSerializableElement(desc, 3, StringSerializer, activatedAt)
            i = i or 8
            // The nested object is decoded by the metadata serializer, which runs its own bitmask
            // checks before this object is built.
            metadata = p.decodeSerializableElement(desc, 4, UserBonusMetadataSerializer, metadata)
            i = i or 16
        } else {
            var index_ = 0
            loop@
            while (index_ != -1) {
                // In indexed mode the elements may arrive in any order. Each one sets its bit,
                // missing ones leave their bit clear, and an index outside 0..4 throws
                // FieldIndexException.
                index_ = p.decodeElementIndex(desc)
                when (index_) {
                    -1 -> break@loop
                    0 -> {
                        id = p.decodeStringElement(desc, 0)
                        i = i or 1
                    }
                    1 -> {
                        bonusType = p.decodeStringElement(desc, 1)
                        i = i or 2
                    }
                    2 -> {
                        status = p.decodeStringElement(desc, 2)
                        i = i or 4
                    }
                    3 -> {
                        activatedAt = p.decodeNullableSerializableElement(desc, 3, StringSerializer, activatedAt)
                        i = i or 8
                    }
                    4 -> {
                        metadata = p.decodeSerializableElement(desc, 4, UserBonusMetadataSerializer, metadata)
                        i = i or 16
                    }
                    else -> throw FieldIndexException(index_)
                }
            }
        }

        p.endStructure(desc)
        // endStructure runs before construction, so a missing required field is detected only
        // after the whole structure has been consumed.
        return UserBonus(i, id, bonusType, status, activatedAt, metadata)
    }

    public override fun getSinks(): Array<Channels<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer, nullable(StringSerializer), UserBonusMetadataSerializer)
    public override fun serialize(encoder: Encoder, value: UserBonus) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.id)
        output.encodeStringElement(desc, 1, value.bonusType)
        output.encodeStringElement(desc, 2, value.status)
        // A null activatedAt is skipped unless the encoder requests defaults. The other four
        // elements are always written.
        if (output.shouldEncodeElementDefault(desc, 3) || value.activatedAt != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer, value.activatedAt)
        }

        // metadata is written last, at index 4, through the nested serializer.
        output.encodeSerializableElement(desc, 4, UserBonusMetadataSerializer, value.metadata)
        output.endStructure(desc)
    }
}

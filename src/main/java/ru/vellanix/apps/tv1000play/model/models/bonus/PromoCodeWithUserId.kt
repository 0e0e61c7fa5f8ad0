/*
 * Holds a promo code with an optional user id and converts it to and from a structured format
 * through a singleton serializer object. Decoding reads the elements either in a fixed order or by
 * index and records each element it sees as a bit in an integer. It then hands that mask and the
 * raw values to the bitmask constructor, which checks the required code bit and nulls out an
 * absent user id. Encoding always writes the code and writes user_id only when it is non-null or
 * the encoder asks for defaults.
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
public class PromoCodeWithUserId {
    public val code: String
    public val userId: String?
    public companion object {
        public fun serializer(): Channels<PromoCodeWithUserId> = PromoCodeWithUserIdSerializer
    }

    // seen holds one bit per decoded field; a missing required field is reported before any assignment
    public constructor(seen: Int, code: String?, userId: String?) : super() {
        // Bit 1 is the code element. If it was never decoded, the missing fields are collected
        // against the descriptor before code!! is reached.
        if (1 != (seen and 1)) {
            collectMissingFields(seen, 1, PromoCodeWithUserIdSerializer.descriptor)
        }
        this.code = code!!
        // Bit 2 marks user_id. When it is clear the argument is ignored and the field is null, so
        // a mask of 1 yields userId = null even if a value is passed.
        if ((seen and 2) == 0) {
            this.userId = null
        } else {
            this.userId = userId
        }
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoCodeWithUserId) return false
        val id = other
        if (this.code != id.code) return false
        if (this.userId != id.userId) return false
        return true
    }

    public override fun hashCode(): Int {
        var i = code.hashCode()
        i = i * 31
        // A null userId adds 0, so code "A" with no user id hashes to "A".hashCode() * 31.
        i += if (this.userId != null) this.userId!!.hashCode() else 0
        return i
    }

    public override fun toString(): String = "PromoCodeWithUserId(code=$code, userId=$userId)"
}

public object PromoCodeWithUserIdSerializer : GeneratedChannels<PromoCodeWithUserId> {
    /**
     * The order of elements here fixes the indices 0 and 1 used by deserialize and serialize. The
     * true flag marks user_id, the element the constructor treats as optional.
     */
    public override val descriptor: ElementDescriptor =
            DescriptorBase("ru.vellanix.apps.tv1000play.model.models.bonus.PromoCodeWithUserId", this, 2).also {
                it.add("code", false)
                it.add("user_id", true)
            }
    public override fun getSources(): Array<Channels<*>> {
        super.getSources()
        return EmptyArrays.CHANNELS
    }
    public override fun deserialize(decoder: Decoder): PromoCodeWithUserId {
        val desc = descriptor
        val p: StructureDecoder = decoder.beginStructure(desc)
        var i = 0
        val code_ = p.decodeSequentially()
        var code: String? = null
        var userId: String? = null
        // When the decoder reports sequential mode, both elements are read in index order without
        // asking for indices, so both bits are set and the mask is 3.
        if (code_) {
            code = p.decodeStringElement(desc, 0)
            i = i or 1
            userId = p.decodeNullableSerializableElement(desc, 1, StringSerializer, userId)
            i = i or 2
        } else {
            var index_ = 0
            loop@
            while (index_ != -1) {
                // Otherwise the decoder yields indices until -1. An element absent from the input
                // leaves its bit clear, and any index other than 0 or 1 throws.
                index_ = p.decodeElementIndex(desc)
                when (index_) {
                    -1 -> break@loop
                    0 -> {
                        code = p.decodeStringElement(desc, 0)
                        i = i or 1
                    }
                    1 -> {
                        userId = p.decodeNullableSerializableElement(desc, 1, StringSerializer, userId)
                        i = i or 2
                    }
                    else -> throw FieldIndexException(index_)
                }
            }
        }

        p.endStructure(desc)
        return PromoCodeWithUserId(i, code, userId)
    }

    /**
     * One serializer per element, in the same index order as the descriptor.
     */
    public override fun getSinks(): Array<Channels<*>> = arrayOf(StringSerializer, nullable(StringSerializer))
    public override fun serialize(encoder: Encoder, value: PromoCodeWithUserId) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.code)
        // A null user id is omitted unless the encoder asks for elements at their defaults, so
        // decoding such output gives mask 1 and userId null again.
        if (output.shouldEncodeElementDefault(desc, 1) || value.userId != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer, value.userId)
        }

        output.endStructure(desc)
    }
}

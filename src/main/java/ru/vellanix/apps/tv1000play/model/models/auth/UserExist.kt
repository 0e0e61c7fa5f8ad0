/*
 * The serializer's descriptor declares zero elements, so encoding writes an empty structure and
 * decoding accepts only an empty one: in the index loop, any index other than -1 raises
 * UnknownFieldException.
 */
package ru.vellanix.apps.tv1000play.model.models.auth

import ru.valnovia.apps.viju.CompositeDecoder
import ru.valnovia.apps.viju.Decoder
import ru.valnovia.apps.viju.Encoder
import ru.valnovia.apps.viju.GeneratedSerializer
import ru.valnovia.apps.viju.KSerializer
import ru.valnovia.apps.viju.PluginGeneratedSerialDescriptor
import ru.valnovia.apps.viju.SerialDescriptor
import ru.valnovia.apps.viju.Serializable
import ru.valnovia.apps.viju.UnknownFieldException
import ru.valnovia.apps.viju.b
import ru.valnovia.apps.viju.c
import ru.valnovia.apps.viju.n

// Neither property is serialized; decoding always yields the defaults.
@Serializable
data class UserExist(
    val isExist: Boolean = true,
    val isVipPlay: Boolean = false
) {
    companion object {
        fun serializer(): KSerializer<UserExist> = UserExistSerializer
    }

    object UserExistSerializer : GeneratedSerializer<UserExist> {
        override fun a(): SerialDescriptor = descriptor

        /**
         * No element serializers, which matches the zero-element descriptor.
         */
        override fun d(): Array<KSerializer<*>> = emptyArray()

        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "ru.vellanix.apps.tv1000play.model.models.auth.UserExist",
                UserExistSerializer,
                /* fieldsCount = */ 0
            )

        /**
         * The value is never read, so the output is the same for every instance.
         */
        override fun serialize(encoder: Encoder, value: UserExist) {
            val b = descriptor
            val q = encoder.c(b)
            q.endStructure(b)
        }

        override fun deserialize(decoder: Decoder): UserExist {
            val b = descriptor

            val p: CompositeDecoder = decoder.c(b)
            // Sequential mode has nothing to read, so the loop runs only in the other mode.
            if (!p.decodeSequentially()) {
                var cont = true
                while (cont) {
                    // The descriptor has no elements, so every index here other than -1 falls into
                    // the error branch.
                    when (val n = p.n(b)) {
                        -1 -> {
                            cont = false
                        }

                        else -> {
                            throw UnknownFieldException(n)
                        }
                    }
                }
            }
            p.b(b)
            // The result is built after the structure is closed, from the constructor defaults:
            // isExist = true and isVipPlay = false.
            return UserExist()
        }

        override fun b(): Array<KSerializer<*>> = super.b()
    }
}

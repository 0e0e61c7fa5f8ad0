/*
 * Pairs a User with an Auth and gives the pair a hand-written serializer that treats them as a
 * two-element structure, "user" at index 0 and "auth" at index 1. Encoding emits both elements in
 * index order and then closes the structure. Decoding reads both elements in order when sequential
 * mode is on; otherwise it loops over element indices until -1, recording each index it sees as a
 * bit in flags. After the structure is closed, a mask that lacks either bit raises the
 * missing-field error before the pair is built.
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
import ru.valnovia.apps.viju.throwMissingFieldException
import ru.valnovia.apps.viju.F
import ru.valnovia.apps.viju.b
import ru.valnovia.apps.viju.c
import ru.valnovia.apps.viju.n
import ru.valnovia.apps.viju.v

@Serializable
data class UserAuth(
    val user: User,
    val auth: Auth
) {
    companion object {
        fun serializer(): KSerializer<UserAuth> = UserAuthSerializer
    }

    /**
     * Singleton serializer: the companion's serializer() returns this same object, so every caller
     * shares one descriptor instance.
     */
    object UserAuthSerializer : GeneratedSerializer<UserAuth> {
        override fun a(): SerialDescriptor = descriptor

        /**
         * Element serializers in descriptor index order: index 0 is User and index 1 is Auth.
         */
        override fun d(): Array<KSerializer<*>> = arrayOf(User.serializer(), Auth.serializer())


        /**
         * Element indices follow the addElement order below, so the 0 and 1 used in serialize and
         * deserialize must stay in step with these two lines; both elements are marked
         * non-optional.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "ru.vellanix.apps.tv1000play.model.models.auth.UserAuth",
                UserAuthSerializer,
                2
            ).apply {
                addElement("user", false)
                addElement("auth", false)
            }

        override fun serialize(encoder: Encoder, value: UserAuth) {
            val b = descriptor
            val q = encoder.c(b)
            q.v(b, 0, User.serializer(), value.user)
            q.v(b, 1, Auth.serializer(), value.auth)
            q.endStructure(b)
        }

        override fun deserialize(decoder: Decoder): UserAuth {
            val b = descriptor
            var flags = 0
            var user: User? = null
            var auth: Auth? = null

            val p: CompositeDecoder = decoder.c(b)
            // Sequential mode reads every element in order, so both bits are set up front rather
            // than per element.
            if (p.decodeSequentially()) {
                flags = flags or 0b11
                user = p.F(b, 0, User.serializer(), user)
                auth = p.F(b, 1, Auth.serializer(), auth)
            } else {
                var cont = true
                while (cont) {
                    // A result of -1 ends the loop; any index other than 0 or 1 is rejected with
                    // UnknownFieldException.
                    when (val n = p.n(b)) {
                        -1 -> {
                            cont = false
                        }

                        0 -> {
                            flags = flags or 0b1
                            user = p.F(b, 0, User.serializer(), user)
                        }

                        1 -> {
                            flags = flags or 0b10
                            auth = p.F(b, 1, Auth.serializer(), auth)
                        }

                        else -> {
                            throw UnknownFieldException(n)
                        }
                    }
                }
            }
            p.b(b)
            // Bit 0 marks user and bit 1 marks auth. If only user arrived, flags is 1, 1 and 3
            // gives 1, which is not 3, so the missing-field error is thrown.
            if (flags and 3 != 3) {
                throwMissingFieldException(flags, 3, b)
            }
            // Both casts depend on the mask check above having passed.
            return UserAuth(user as User, auth as Auth)
        }

        override fun b(): Array<KSerializer<*>> = super.b()
    }

}

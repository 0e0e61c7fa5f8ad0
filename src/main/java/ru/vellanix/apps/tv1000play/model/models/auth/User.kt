/*
 * Describes the signed-in account as decoded from JSON: contact details with their pending
 * unconfirmed versions, auth providers, subscription and current profile. A secondary constructor
 * takes a default mask alongside every field, and the companion's empty() builds a placeholder
 * instance.
 */
package ru.vellanix.apps.tv1000play.model.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription

/**
 * id, userType and authProviders have no defaults and are non-null, so decoding fails without
 * them, while authProviders may still hold null entries. In the secondary constructor any mask
 * containing bit 1024 forces isCached to false: defaults = 1025 with isCached = true gives false,
 * and defaults = 0 keeps true.
 */
@Serializable
data class User(
    val id: String,
    val email: String?,
    @SerialName("phone_number")
    val phoneNumber: String?,
    val name: String?,
    @SerialName("unconfirmed_email")
    val unconfirmedEmail: String?,
    @SerialName("unconfirmed_phone_number")
    val unconfirmedPhoneNumber: String?,
    @SerialName("user_type")
    val userType: String,
    @SerialName("auth_providers")
    val authProviders: List<String?>,
    val subscription: Subscription?,
    @SerialName("current_profile_id")
    val currentProfileId: String?,
    // Not part of the serialized form; always false when decoded
    @Transient
    val isCached: Boolean = false
) {
    /**
     * The mock fixtures' form: every field, then the default-argument mask of the generated
     * constructor (bit 1024 leaves isCached at its default, false).
     */
    constructor(
        id: String,
        email: String?,
        phoneNumber: String?,
        name: String?,
        unconfirmedEmail: String?,
        unconfirmedPhoneNumber: String?,
        userType: String,
        authProviders: List<String?>,
        subscription: Subscription?,
        currentProfileId: String?,
        isCached: Boolean,
        defaults: Int,
    ) : this(
        id, email, phoneNumber, name, unconfirmedEmail, unconfirmedPhoneNumber, userType, authProviders,
        subscription, currentProfileId, if (defaults and 1024 != 0) false else isCached,
    )

    companion object {
        // Every string field, including the nullable ones, gets an empty string rather than null,
        // and subscription comes from Subscription.empty(); isCached is left at false.
        fun empty() = User(
            id = "",
            email = "",
            phoneNumber = "",
            name = "",
            unconfirmedEmail = "",
            unconfirmedPhoneNumber = "",
            userType = "",
            authProviders = emptyList(),
            subscription = Subscription.empty(),
            currentProfileId = ""
        )
    }
}

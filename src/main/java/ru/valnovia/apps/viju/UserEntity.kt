/*
 * Holds a user's fields; only id and userType are required, and the others are nullable.
 */
package ru.valnovia.apps.viju

data class UserEntity(
    val id: String,
    val email: String?,
    val phoneNumber: String?,
    val name: String?,
    val unconfirmedEmail: String?,
    val unconfirmedPhoneNumber: String?,
    val userType: String
)

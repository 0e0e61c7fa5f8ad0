/*
 * Bundles a UI user with its Auth2 value into one object.
 */
package ru.valnovia.apps.viju

data class UiUserAuth(
    val user: UiUser,
    val auth: Auth2
)

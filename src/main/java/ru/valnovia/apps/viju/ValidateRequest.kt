package ru.valnovia.apps.viju

/**
 * A recovery code to be checked: the login it was sent to (contact), the code (id), and whether the
 * account is a VIP Play one (preferences).
 */
class ValidateRequest(
    val contact: Contact,
    val id: String,
    val preferences: Boolean,
) {
    class Contact(val login: String, val loginType: LoginType)
}

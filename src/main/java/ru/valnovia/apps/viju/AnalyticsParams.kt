package ru.valnovia.apps.viju

/**
 * The values of the analytics parameters, under the names the account events use.
 */
object AnalyticsParams {
    /** The login types of the login_type parameter. */
    object LoginType {
        val EMAIL: ru.valnovia.apps.viju.LoginType get() = ru.valnovia.apps.viju.LoginType.Email
        val PHONE: ru.valnovia.apps.viju.LoginType get() = ru.valnovia.apps.viju.LoginType.Phone
    }
}

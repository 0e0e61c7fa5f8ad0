package ru.valnovia.apps.viju

/**
 * Whether the user may watch something, and the user it was decided for. Available and Unlocked
 * both let the user watch (a moment row shows its video); Locked does not (the row shows the
 * "unavailable" notice).
 */
open class AccessState(val hasAccess: Boolean, val user: UiUser? = null) {
    object Available : AccessState(true)
    object Unlocked : AccessState(true)
    object Locked : AccessState(false)
}

package ru.valnovia.apps.viju

/**
 * Shared no-op handler: the given moment is ignored and nothing returned.
 */
object IgnoreResultFunction : (UiVideoMoment) -> Unit {
    override fun invoke(moment: UiVideoMoment) = Unit
}

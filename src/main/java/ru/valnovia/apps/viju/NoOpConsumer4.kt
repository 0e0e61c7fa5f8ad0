/*
 * Video moment handler that ignores every moment it receives.
 */
package ru.valnovia.apps.viju

internal object NoOpConsumer4 : (UiVideoMoment) -> Unit {
    override fun invoke(moment: UiVideoMoment) {}
}

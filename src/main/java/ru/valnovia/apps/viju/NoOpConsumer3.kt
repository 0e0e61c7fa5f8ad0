package ru.valnovia.apps.viju

/**
 * A single shared callback that ignores every UiVideoMoment it receives.
 */
object NoOpConsumer3 : (UiVideoMoment) -> Unit {
    override fun invoke(it: UiVideoMoment) {}
}

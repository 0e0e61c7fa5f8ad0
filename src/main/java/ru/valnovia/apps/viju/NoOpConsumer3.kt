package ru.valnovia.apps.viju

/**
 * A single shared callback that ignores every UiVideoMoment it receives.
 */
object NoOpConsumer3 : (UiVideoMoment) -> Unit {
    override fun invoke(it: UiVideoMoment) {}

    /** The shared instance under the name Java-style callers read. */
    val INSTANCE: NoOpConsumer3 get() = this
}

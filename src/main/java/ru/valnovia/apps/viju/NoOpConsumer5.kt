/*
 * Video moment callback that ignores its argument; the shared INSTANCE can be reused.
 */
package ru.valnovia.apps.viju

class NoOpConsumer5 : (UiVideoMoment) -> Unit {

    override fun invoke(momentDetails: UiVideoMoment) {
        // Do nothing
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpConsumer5()
    }
}

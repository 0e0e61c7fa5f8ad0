/*
 * A video-moment callback that does nothing; reuse its shared instance.
 */
package ru.valnovia.apps.viju

class NoOpMomentConsumer : (UiVideoMoment) -> Unit {
    override fun invoke(it: UiVideoMoment) {
    }

    companion object {

        @JvmField
        val instance: NoOpMomentConsumer = NoOpMomentConsumer()

    }
}

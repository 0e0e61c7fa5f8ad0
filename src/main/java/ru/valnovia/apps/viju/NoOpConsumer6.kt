package ru.valnovia.apps.viju

/**
 * The moment rows' default remove callback: rows without a remove action ignore it.
 */
class NoOpConsumer6 : (UiVideoMoment) -> Unit {

    override fun invoke(videoMoment: UiVideoMoment) {
        // Do nothing
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpConsumer6()
    }
}

/*
 * Handler for a UiVideoMoment and a Long that ignores both arguments.
 */
package ru.valnovia.apps.viju

internal object NoOpLongHandler : TwoArgFunction<UiVideoMoment, Long, Unit>, (UiVideoMoment, Long) -> Unit {

    override fun invoke(p1: UiVideoMoment, p2: Long) {
        return
    }
}

/*
 * Turns pager gestures into slide navigation on the controller's view model, choosing by enum
 * ordinal; ordinals other than 2 and 3 do nothing.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.PagerController

class ActionHandler2(
    val viewModel: PagerController
) : Function1<PagerGestures.Listener.Gesture, Unit> {
    
    override operator fun invoke(it: PagerGestures.Listener.Gesture) {
        when (it.ordinal) {
            2 -> {
                viewModel.getViewModel().goToNextSlide(false)
            }
            3 -> {
                val c = viewModel.getViewModel()
                val prevIndex = c.mutablePageIndex.value - 1
                // From index 0 this gives -1, so the slide does not change and no analytics event
                // is sent.
                if (prevIndex >= 0) {
                    c.showSlide(prevIndex)
                    c.analytics.send(AnalyticsEvent())
                }
            }
        }
    }
}

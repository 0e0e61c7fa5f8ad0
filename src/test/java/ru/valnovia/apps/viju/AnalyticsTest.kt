package ru.valnovia.apps.viju

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vellanix.apps.tv1000play.Backend
import ru.vellanix.apps.tv1000play.RunningApp.application
import ru.vellanix.apps.tv1000play.RunningApp.idle

/**
 * Analytics: an event tracked by the own event API's tracker reaches the backend's event API
 * with a token that the tracker asked for first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class AnalyticsTest {

    @get:Rule
    val backend = Backend()

    @Test
    fun trackedEventReachesTheEventApi() {
        val tracker = application.component.provideDsmlAnalyticsTracker()
        tracker.init()

        tracker.trackEvent(BaseEvent("open_screen", "main"))
        var types = emptyList<String>()
        repeat(50) { if (types.isEmpty()) { idle(1); types = backend.server.analyticsEventTypes() } }

        assertEquals(listOf("open_screen"), types)
    }
}

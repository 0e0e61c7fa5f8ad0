package ru.valnovia.apps.viju

/**
 * Passes every change of the signed-in user's id on to the analytics tracker.
 */
class AnalyticsQueryListener(private val tracker: Analytics2) : (String) -> Unit {
    override fun invoke(userId: String) {
        tracker.setUserId(userId)
    }
}

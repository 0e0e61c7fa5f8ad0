package ru.valnovia.apps.viju

import android.content.Context

/**
 * Runs after every load of the feature toggles and hands their values to the analytics trackers,
 * which report them with every event.
 */
class FeatureToggleListener(
    private val tracker: CompositeAnalyticsTracker?,
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val featureToggleManager: FeatureToggleManager,
) : () -> Unit {
    override fun invoke() {
        tracker?.setFeatureToggles(featureToggleManager.toggles.mapValues { (name, value) -> ImageValue(name, value) })
    }
}

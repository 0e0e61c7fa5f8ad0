/*
 * Fans out analytics calls to trackers that are copied into a list once, at construction. Screen
 * tracking, events, feature toggles and init are relayed to them in the order they were passed.
 */
package ru.valnovia.apps.viju

/**
 * Forwards every call to each of the given [Analytics] instances.
 */
class CompositeAnalyticsTracker(vararg analytics: Analytics2) : Analytics2 {
    /**
     * Filled only in init; nothing in this class adds or removes trackers afterwards.
     */
    private val listeners = mutableListOf<Analytics2>()

    init {
        listeners.addAll(analytics.toMutableList())
    }

    override fun trackScreen(screen: String) {
        listeners.forEach { it.trackScreen(screen) }
    }

    override fun track(event: BaseEvent) {
        listeners.forEach { it.track(event) }
    }

    override fun setFeatureToggles(featureToggles: Map<String, BaseValue>) {
        listeners.forEach { it.setFeatureToggles(featureToggles) }
    }

    override fun init() {
        listeners.forEach { it.init() }
    }
}

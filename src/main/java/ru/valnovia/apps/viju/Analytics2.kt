package ru.valnovia.apps.viju

/**
 * One analytics service (the backend tracker, the metrica SDK, the Facebook SDK). Each service
 * overrides the settings it uses; the others stay without effect for it.
 */
interface Analytics2 : QuizEventBus {

    /**
     * Starts the service; it runs before the first event.
     */
    fun init()

    /**
     * Sends [event]. A service that only overrides [logEvent] receives the [AnalyticsEvent]s.
     */
    fun trackEvent(event: BaseEvent) {
        if (event is AnalyticsEvent) {
            logEvent(event)
        }
    }

    fun logEvent(event: AnalyticsEvent) {}

    /**
     * Reports that [screen] was shown.
     */
    fun trackScreen(screen: String) {}

    /**
     * Hands the current feature toggle values to the service, which reports them with its events.
     */
    fun setFeatureToggles(featureToggles: Map<String, BaseValue>) {}

    override fun track(event: BaseEvent) = trackEvent(event)

    fun emit(event: BaseEvent) = trackEvent(event)

    fun log(event: BaseEvent) = trackEvent(event)

    fun setUserId(userId: String?) {}

    fun setTrackingId(id: String) {}

    fun setUserProperties(properties: Map<String, AnalyticValue>) {}

    fun setAttributeConverters(converters: Map<String, KeyProvider>) {}

    /**
     * Parameters the service adds to every event it sends.
     */
    fun setParameters(parameters: Map<String, EventParameter>) {}
}

/*
 * Sends analytics through YandexMetrica. init activates it with the API key and turns on automatic
 * activity tracking for the application. trackEvent reports only events of an allowed type, and
 * adds the event type plus the params merged with the stored attribute converters.
 */
package ru.valnovia.apps.viju

import android.app.Application
import android.content.Context
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class YandexAnalytics(
    private val context: Context,
    private val apiKey: String,
    private val application: Application
) : Analytics2 {

    /**
     * Starts empty, so events reported before any converters are set get their params merged with
     * no converters.
     */
    private var attributeConverters: Map<String, KeyProvider> = emptyMap()

    override fun init() {
        YandexMetrica.activate(context, YandexMetricaConfig.newConfigBuilder(apiKey).build())
        YandexMetrica.enableActivityAutoTracking(application)
    }

    override fun setUserId(userId: String?) {
        YandexMetrica.setUserProfileID(userId)
    }

    override fun trackEvent(event: BaseEvent) {
        // Events whose types share nothing with EventTypeFilter.ALLOWED are dropped without being
        // reported.
        if (!event.types.containsAnyOf(EventTypeFilter.ALLOWED)) {
            return
        }
        // "event_type" comes first in the pairs, so a param also named event_type overwrites it,
        // because mapOf keeps the last value for a repeated key.
        YandexMetrica.reportEvent(
            event.name,
            mapOf(
                "event_type" to event.type,
                *event.params.mergeFeatureToggles(attributeConverters).toList().toTypedArray()
            )
        )
    }

    override fun setAttributeConverters(converters: Map<String, KeyProvider>) {
        // Replaces the whole map, and events reported after this call use the new converters.
        this.attributeConverters = converters
    }

    /**
     * The feature toggles that can be found by their key (all of the app's toggles) are kept as
     * the attribute converters.
     */
    override fun setFeatureToggles(featureToggles: Map<String, BaseValue>) =
        setAttributeConverters(featureToggles.mapNotNull { (name, toggle) -> (toggle as? KeyProvider)?.let { name to it } }.toMap())
}

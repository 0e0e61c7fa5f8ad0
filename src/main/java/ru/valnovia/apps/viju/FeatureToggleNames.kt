package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.core.featuretoggle.viju.model.models.VijuFeatureToggle

/*
 * The names the feature toggles' holder (FeatureToggles) and its loader
 * (FeatureToggleRepositoryAdapter, FeatureTogglesCallback) use.
 */

/** A stream of loaded values; each collection loads them again. */
typealias DataStream<T> = SuspendingSource<T>

/** Where FeatureToggles loads the toggles from. */
interface FeatureToggleRepository {
    fun getFeatureToggles(): DataStream<List<VijuFeatureToggle>>
}

/** The toggles' source, under the name its adapter calls. */
fun FeatureToggleSource.loadFeatureToggles(): DataStream<List<VijuFeatureToggle>> = featureToggles

/** The configuration of one FeatureToggles holder; it carries nothing but its holder. */
class FeatureTogglesConfig(val featureToggles: FeatureToggles)

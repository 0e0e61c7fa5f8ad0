/*
 * Adapts a FeatureToggleSource to FeatureToggleApi by reading the source's property again on every
 * call instead of caching a stream.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.core.featuretoggle.viju.model.models.VijuFeatureToggle

/**
 * Delegates directly to FeatureToggleSource.featureToggles.
 */
class FeatureToggleRepositoryAdapter(val repository: FeatureToggleSource) : FeatureToggleApi {
    override fun getFeatureToggles(): DataStream<List<VijuFeatureToggle>> = repository.featureToggles
}

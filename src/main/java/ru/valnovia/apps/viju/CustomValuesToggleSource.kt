package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.flow
import ru.vellanix.apps.tv1000play.core.featuretoggle.viju.model.models.VijuFeatureToggle

/**
 * The feature toggles as the backend's custom values: each collection requests them again.
 */
class CustomValuesToggleSource(private val api: CustomValuesApi) : FeatureToggleSource {
    override val featureToggles: SuspendingSource<List<VijuFeatureToggle>>
        get() = flow { emit(api.getCustomValues()) }
}

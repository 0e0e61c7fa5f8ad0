/*
 * Replaces the stored toggles with the new list, keyed by each toggle's key so a later duplicate
 * wins, then passes the list to the callback.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.core.featuretoggle.viju.model.models.VijuFeatureToggle

internal class FeatureTogglesCallback(
    private val state: FeatureToggles,
    private val callback: (List<VijuFeatureToggle>) -> Unit
) : (List<VijuFeatureToggle>) -> Unit {
    override fun invoke(data: List<VijuFeatureToggle>) {
        state.toggles.clear()
        data.forEach { state.toggles[it.key] = it }
        callback.invoke(data)
    }
}

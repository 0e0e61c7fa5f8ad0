/*
 * Supplies the feature toggle list through a suspending source.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.core.featuretoggle.viju.model.models.VijuFeatureToggle

interface FeatureToggleSource {

    val featureToggles: SuspendingSource<List<VijuFeatureToggle>>
}

package ru.valnovia.apps.viju

import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import ru.vellanix.apps.tv1000play.core.featuretoggle.viju.model.models.VijuFeatureToggle

public class FeatureToggles internal constructor(
    private val coroutineScope: CoroutineScope,
    private val repo: FeatureToggleRepository
) {
    internal val toggles = mutableMapOf<String, VijuFeatureToggle>()
    /**
     * This is lazy so the config receives a fully constructed instance.
     */
    private val config by lazy {
        FeatureTogglesConfig(this)
    }

    companion object {
        /**
         * Reading this before it is assigned throws IllegalStateException. The constructor is
         * private.
         */
        var instance: FeatureToggles by Delegates.notNull()
    }
}

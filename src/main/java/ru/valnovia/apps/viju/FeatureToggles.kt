package ru.valnovia.apps.viju

import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import ru.vellanix.apps.tv1000play.core.featuretoggle.viju.model.models.VijuFeatureToggle

public class FeatureToggles internal constructor(
    private val coroutineScope: CoroutineScope,
    private val repo: FeatureToggleApi
) {
    internal val toggles = mutableMapOf<String, VijuFeatureToggle>()
    /**
     * The source the toggles are loaded from, as FeatureToggleRepository reads it.
     */
    internal val apiLazy: Lazy<FeatureToggleApi> = lazyOf(repo)
    /**
     * The scope the toggles are loaded in.
     */
    internal val scope: CoroutineScope get() = coroutineScope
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

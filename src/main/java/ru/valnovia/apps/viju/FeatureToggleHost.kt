package ru.valnovia.apps.viju

/**
 * A screen whose presenter hears when the feature toggles have finished loading
 * (LoadTogglesCompleteHandler tells it).
 */
interface FeatureToggleHost {
    val presenter: TogglesLoadedListener
}

/** Told once a load of the feature toggles has finished. */
interface TogglesLoadedListener {
    fun onTogglesLoaded()
}

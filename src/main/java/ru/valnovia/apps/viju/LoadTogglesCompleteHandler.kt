/*
 * Tells the host's presenter that toggles are loaded, but only for complete results.
 */
package ru.valnovia.apps.viju

class LoadTogglesCompleteHandler(
    private val host: FeatureToggleHost,
) : OneArgFunction<ToggleLoadResult, Unit> {
    override fun invoke(result: ToggleLoadResult) {
        // For an incomplete result, nothing is called.
        if (result.isComplete()) {
            host.presenter.onTogglesLoaded()
        }
    }
}

/*
 * Exposes remote feature toggles as named KeyProvider models and runs change listeners once
 * loading finishes. Construction forces the lazy FeatureToggles, then subscribes to the remote
 * toggle fetch on that object's scope. Listeners added before the fetch ends wait in
 * pendingCallbacks and run, then are cleared, on completion or error. After completion, new
 * listeners run at once.
 */
package ru.valnovia.apps.viju

import android.content.Context

class FeatureToggleRepository(
    @JvmField val url: String,
    @JvmField val context: Context,
    @JvmField val toggleClient: ToggleClient
) : ModelRegistry {

    @JvmField
    var initialized = false
    @JvmField
    val pendingCallbacks = mutableListOf<() -> Unit>()

    /**
     * A toggle with a null booleanValue becomes UndefinedToggleValue here, so callers can tell it
     * apart from a real false.
     */
    override fun getModels(): Map<String, KeyProvider> =
        config.toggles.toMap().mapValues { feature ->
            val value = feature.value.booleanValue
            if (value != null) {
                ImageValue(
                    feature.value.key,
                    value
                )
            } else {
                UndefinedToggleValue()
            }
        }

    override fun getModel(name: String): KeyProvider = ImageValue(name, config.toggles[name]?.booleanValue.orFalse())

    override fun setChangeListener(callback: () -> Unit) {
        if (initialized) {
            callback()
        } else {
            pendingCallbacks.add(callback)
        }
    }

    // Creates the shared instance, stores it in the companion and returns it
    @JvmField
    val lazyConfig = lazy {
        FeatureToggles.instance = FeatureToggles(
            context.mediaUtilsAppComponent,
            FeatureToggleRemoteSource(url, toggleClient)
        )
        FeatureToggles.instance
    }

    val config: FeatureToggles get() = lazyConfig.value

    init {
        // Reading config runs lazyConfig, which also replaces the shared FeatureToggles.instance.
        val featureToggles = config
        subscribeIn(
            featureToggles.apiLazy.value.getFeatureToggles().toSource(),
            featureToggles.scope,
            ToggleSuccessHandler(featureToggles) { it.toString() },
            ToggleErrorHandler { it.toString(); runPendingCallbacks() },
            ToggleCompleteHandler {
                // The flag is set before draining, so a callback that registers another listener
                // gets it run at once instead of growing the list while it is being iterated.
                initialized = true
                val values = "feature_toggles:\n[\n${
                    config.toggles.toMap().map { "    \"${it.key}\": ${it.value.booleanValue}\n" }.joinToString("")
                }"
                runPendingCallbacks()
            }
        )
    }

    private fun runPendingCallbacks() {
        pendingCallbacks.forEach {
            it.invoke()
        }
        pendingCallbacks.clear()
    }
}

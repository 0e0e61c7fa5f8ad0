package ru.valnovia.apps.viju

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * The application's feature toggles, loaded from the backend. Until the first load has finished
 * every toggle reads as off; awaitToggles suspends until then.
 */
open class FeatureToggleManager(private val repository: FeatureToggleRepository) {

    /**
     * The holder of the loaded toggles, the shared FeatureToggles instance that the repository
     * made and loads first.
     */
    private val featureToggles: FeatureToggles get() = repository.config

    private val loadedToggles = MutableStateFlow<Map<String, Boolean>?>(null)

    private val listeners = mutableListOf<() -> Unit>()

    private val kinom = MutableStateFlow(false)

    private val bonus = MutableStateFlow(false)

    /**
     * The short-video (Kinoms) tab replaces the main tab as start tab.
     */
    @JvmField
    val kinomEnabled: StateFlow<Boolean> = kinom

    /**
     * The bonus program is offered.
     */
    @JvmField
    val bonusEnabled: StateFlow<Boolean> = bonus

    /**
     * Toggle name to value, as last loaded; empty before the first load.
     */
    val toggles: Map<String, Boolean>
        get() = loadedToggles.value.orEmpty()

    init {
        // The repository's own first load counts as the first load.
        repository.setChangeListener { publish() }
    }

    /**
     * Loads the toggles again and tells the listeners. When loading fails the last values stay
     * (all off before a first success), and the load still counts as finished.
     */
    suspend fun refresh() {
        try {
            FeatureTogglesCallback(featureToggles) {}.invoke(featureToggles.apiLazy.value.getFeatureToggles().first())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed load leaves the toggles of the last one in the holder.
        }
        publish()
    }

    private fun publish() {
        val loaded = featureToggles.toggles.mapValues { it.value.booleanValue == true }
        kinom.value = loaded[KINOM_ENABLED] == true
        bonus.value = loaded[TV_BONUS_PROGRAM] == true
        loadedToggles.value = loaded
        synchronized(listeners) { listeners.toList() }.forEach { it() }
    }

    /**
     * Returns once the first load has finished.
     */
    suspend fun awaitToggles() {
        loadedToggles.first { it != null }
    }

    fun isTvBonusProgramFeatureEnabled(): Boolean = toggles[TV_BONUS_PROGRAM] == true

    /**
     * The listener runs after every load.
     */
    fun addListener(listener: () -> Unit) {
        synchronized(listeners) { listeners.add(listener) }
    }

    companion object {
        const val KINOM_ENABLED = "kinom_enabled"
        const val TV_BONUS_PROGRAM = "tv_bonus_program"
    }

    interface Factory
}

package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModel

/**
 * The model of the support chat's file viewer (UsedeskShowFileFragment): the file shown, whether
 * it is being loaded or has loaded, whether loading failed, and whether the bars over it show.
 */
class PaymentModel : ViewModel() {

    val state = ModelStateHolder(Model())

    /**
     * Replaces the model by what [update] makes of it.
     */
    fun setModel(update: Model.() -> Model) {
        state.value = state.value.update()
    }

    fun setLoaded(loaded: Boolean) {
        setModel { copy(loaded = loaded) }
    }

    fun setLoading(loading: Boolean) {
        setModel { copy(loading = loading) }
    }

    data class Model(
        val file: UsedeskFile? = null,
        val loading: Boolean = false,
        val loaded: Boolean = false,
        val isError: Boolean = false,
        val controlsVisibility: Boolean = true,
    )
}

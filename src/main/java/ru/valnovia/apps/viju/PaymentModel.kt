package ru.valnovia.apps.viju

import androidx.lifecycle.ViewModel

/**
 * The model of the support chat's file viewer (UsedeskShowFileFragment): the file shown, whether
 * it is being loaded or has loaded, whether loading failed, and whether the bars over it show.
 * As the payment's model it is enabled or not ([isEnabled]) and holds the payment's state
 * ([paymentState]: where the payment comes from).
 */
class PaymentModel(val isEnabled: Boolean = true) : ViewModel() {

    val state = ModelStateHolder(Model())

    val paymentState = ModelStateHolder(State())

    /**
     * Replaces the payment's state by what [mapper] makes of it.
     */
    fun update(mapper: (State) -> State) {
        paymentState.value = mapper(paymentState.value)
    }

    /**
     * The same model, enabled as [isEnabled] says.
     */
    fun copy(isEnabled: Boolean = this.isEnabled): PaymentModel = PaymentModel(isEnabled).also {
        it.state.value = state.value
        it.paymentState.value = paymentState.value
    }

    /**
     * The payment's state: where the payment comes from.
     */
    data class State(val source: PaymentSource? = null)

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

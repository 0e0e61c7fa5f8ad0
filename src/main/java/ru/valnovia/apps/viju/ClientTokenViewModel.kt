/*
 * Keeps the chat SDK's client token and offline form settings in a view state whose two fields
 * both start as null. The listener handles each token or settings emission on the main scheduler
 * by copying the Model, so one field changes and the other is kept. Exception events go to a
 * shared consumer with no scheduler switch. When the model is cleared, the listener is removed
 * from the SDK instance and the SDK is released with false.
 */
package ru.valnovia.apps.viju

class ClientTokenViewModel : ModelPresenter<ClientTokenViewModel.Model>(model = Model()) {

    data class Model(
        val clientToken: String? = null,
        val offlineFormSettings: OfflineFormSettings? = null
    )

    val disposables = ChatSdk.getInstance()
    val tokenRelay = LiveValue<Any?>(null)
    val listener = object : ZiObserver() {
        override fun onClientTokenObservable(tokens: EventStream<String>): Subscription =
            tokens.observeOn(mainScheduler)
            .subscribe({ viewState = viewState.copy(clientToken = it) }, StreamCallbacks.ON_ERROR, StreamCallbacks.ON_COMPLETE, StreamCallbacks.ON_SUBSCRIBE)

        override fun onExceptionObservable(errors: EventStream<Exception>): Subscription =
            errors.subscribe(CommonConsumers.EXCEPTION, StreamCallbacks.ON_ERROR, StreamCallbacks.ON_COMPLETE, StreamCallbacks.ON_SUBSCRIBE)

        override fun onOfflineFormSettingsObservable(settings: EventStream<OfflineFormSettings>): Subscription =
            settings.observeOn(mainScheduler)
            .subscribe({ viewState = viewState.copy(offlineFormSettings = it)}, StreamCallbacks.ON_ERROR, StreamCallbacks.ON_COMPLETE, StreamCallbacks.ON_SUBSCRIBE)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.removeActionListener(listener)
        ChatSdk.release(false)
    }
}

package ru.valnovia.apps.viju

import android.util.Log
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import ru.usedesk.chat_sdk.domain.IUsedeskActionListener

/*
 * The names the support chat's token view model (ClientTokenViewModel) uses for the chat SDK's
 * callbacks as RxJava streams.
 */

/** RxJava's observable, as the chat's streams are handed to their observer. */
typealias EventStream<T> = Observable<T>

/** What subscribing to a chat stream gives: RxJava's disposable. */
typealias Subscription = Disposable

/** The callbacks a chat stream's subscription takes where its caller gives none. */
typealias StreamCallbacks = DefaultCallbacks

/** RxJava's scheduler on the main thread, where the chat's models are written. */
val mainScheduler: Scheduler by lazy { Schedulers.main() }

/**
 * Subscribes with the four callbacks (see [subscribeWith]).
 */
fun <T : Any> Observable<T>.subscribe(
    onNext: Consumer<in T>,
    onError: Consumer<in Throwable>,
    onComplete: Action,
    onSubscribe: Consumer<in Disposable>,
): Disposable = subscribeWith(onNext, onError, onComplete, onSubscribe)

/**
 * The consumers the chat's streams share.
 */
object CommonConsumers {
    /** Logs a failure the chat reports. */
    @JvmField
    val EXCEPTION: Consumer<Exception> = Consumer { Log.w("CommonConsumers", "The support chat failed", it) }
}

/**
 * A listener of the chat SDK that hands what the chat reports on as streams: the client's token and
 * the offline form settings (the latest to each new subscriber) and the failures. Each stream is
 * given to its method once, when the listener is made; what those methods subscribe stays
 * subscribed for the listener's life.
 */
abstract class ZiObserver : IUsedeskActionListener {
    private val clientTokens = BehaviorSubject.create<String>()
    private val exceptions = PublishSubject.create<Exception>()
    private val offlineFormSettings = BehaviorSubject.create<OfflineFormSettings>()

    init {
        onClientTokenObservable(clientTokens)
        onExceptionObservable(exceptions)
        onOfflineFormSettingsObservable(offlineFormSettings)
    }

    abstract fun onClientTokenObservable(tokens: EventStream<String>): Subscription

    abstract fun onExceptionObservable(errors: EventStream<Exception>): Subscription

    abstract fun onOfflineFormSettingsObservable(settings: EventStream<OfflineFormSettings>): Subscription

    override fun onClientToken(clientToken: String) {
        clientTokens.onNext(clientToken)
    }

    override fun onException(usedeskException: Exception) {
        exceptions.onNext(usedeskException)
    }

    override fun onOfflineFormExpected(offlineFormSettings: OfflineFormSettings) {
        this.offlineFormSettings.onNext(offlineFormSettings)
    }
}

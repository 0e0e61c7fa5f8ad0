package ru.valnovia.apps.viju

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * RxJava's names, as the support chat's files use them.
 */
typealias Disposable = io.reactivex.rxjava3.disposables.Disposable

typealias OperationSource<T> = Observable<T>

/**
 * The callbacks a subscription takes where its caller gives none: an error nobody handles goes to
 * RxJava's error handler, completion and subscription do nothing.
 */
object DefaultCallbacks {
    @JvmField
    val ON_ERROR: Consumer<Throwable> = Consumer { RxJavaPlugins.onError(OnErrorNotImplementedException(it)) }

    @JvmField
    val ON_COMPLETE: Action = Action { }

    @JvmField
    val ON_SUBSCRIBE: Consumer<Disposable> = Consumer { }
}

/**
 * Subscribes with the four callbacks: [onSubscribe] gets the subscription first, then the items go
 * to [onNext] until [onError] or [onComplete].
 */
fun <T> Observable<T>.subscribeWith(
    onNext: Consumer<in T>,
    onError: Consumer<in Throwable>,
    onComplete: Action,
    onSubscribe: Consumer<in Disposable>,
): Disposable = doOnSubscribe(onSubscribe).subscribe(onNext, onError, onComplete)

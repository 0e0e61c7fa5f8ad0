/*
 * Abstract base offering one subscribe hook per result kind, each returning null unless
 * overridden, so subclasses implement only the hooks they need; subscriptions is a shared list for
 * Disposables.
 */
package ru.valnovia.apps.viju

import io.reactivex.rxjava3.core.Observable as ResultListener

abstract class ResultSubscriber<T> {
    val subscriptions = mutableListOf<Disposable>()

    open fun subscribeToVoid(listener: ResultListener<LoadError>): Disposable? = null

    open fun subscribeToOffers(listener: ResultListener<List<ChatMessage>>): Disposable? = null

    open fun subscribeToErrors(listener: ResultListener<Exception>): Disposable? = null

    open fun subscribeToItems(listener: ResultListener<T>): Disposable? = null

    open fun subscribeToStrings(listener: ResultListener<String>): Disposable? = null
}

package ru.valnovia.apps.viju

/*
 * The names ModelPresenter uses for its subscriptions and its state.
 */

/** RxJava's completable, as ModelPresenter subscribes to it. */
typealias Completable = io.reactivex.rxjava3.core.Completable

/** The value the state holds now (its initial value while it holds null). */
val <T> LiveValue<T>.currentValue: T
    get() = currentValue()

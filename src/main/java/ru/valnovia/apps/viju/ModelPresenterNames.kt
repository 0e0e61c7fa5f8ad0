package ru.valnovia.apps.viju

/*
 * The names ModelPresenter uses for its subscriptions and its state.
 */

/** RxJava's completable, as ModelPresenter subscribes to it. */
typealias Completable = io.reactivex.rxjava3.core.Completable

/** The value the state holds now (its initial value while it holds null). */
val <T> LiveValue<T>.currentValue: T
    get() = currentValue()

/** The presenter's model: the one its state holds now; a new one is put in its state. */
var <MODEL> ModelPresenter<MODEL>.viewState: MODEL
    get() = stateHolder.currentValue()
    set(value) {
        stateHolder.liveData.value = value
    }

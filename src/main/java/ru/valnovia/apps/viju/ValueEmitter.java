package ru.valnovia.apps.viju;

import io.reactivex.rxjava3.core.ObservableEmitter;

/** Hands values, an error or the end to one subscriber (RxJava's ObservableEmitter). */
public interface ValueEmitter<T> extends ObservableEmitter<T> {
}

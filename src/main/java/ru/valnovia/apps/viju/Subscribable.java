/*
 * A source of values that a ValueEmitter can subscribe to.
 */
package ru.valnovia.apps.viju;

public interface Subscribable<T> {

    void subscribe(ValueEmitter<T> subscriber);

}

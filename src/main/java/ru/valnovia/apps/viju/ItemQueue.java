/*
 * Generic queue contract for adding, taking and clearing items and checking emptiness.
 */
package ru.valnovia.apps.viju;

public interface ItemQueue<T> {
    void clear();

    boolean offer(T t);

    T poll();

    boolean isEmpty();
}

/*
 * Lets implementers be used in for-loops through the iterator operator.
 */
package ru.valnovia.apps.viju

interface ItemIterable<out T> {

    operator fun iterator(): Iterator<T>

}

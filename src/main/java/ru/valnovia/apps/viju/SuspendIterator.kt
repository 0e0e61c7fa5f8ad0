/*
 * Iterator whose has-next check may suspend, while next() does not.
 */
package ru.valnovia.apps.viju

interface SuspendIterator<E> {

    suspend fun hasNextSuspend(): Boolean


    fun next(): E
}

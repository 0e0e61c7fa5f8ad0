/*
 * Contract for an object whose cleanup is requested through dispose.
 */
package ru.valnovia.apps.viju

interface Disposable2 {
    fun dispose()
}

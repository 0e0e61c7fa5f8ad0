/*
 * A BaseContract view that also offers a refresh call.
 */
package ru.valnovia.apps.viju

interface ContentView : BaseContract {
    fun refresh()
}

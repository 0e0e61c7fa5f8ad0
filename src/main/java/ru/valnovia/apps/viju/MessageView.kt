/*
 * View contract for a screen that can display a single text message.
 */
package ru.valnovia.apps.viju

interface MessageView : ViewMarker {

    fun showMessage(message: String)
}

package ru.valnovia.apps.viju

/**
 * Hands the main page's navigator a link to open, when the app's link service has one.
 */
interface PushManager {
    /**
     * Calls [callback] with the link, or with null when there is none.
     */
    fun requestLink(callback: (String?) -> Unit)
}

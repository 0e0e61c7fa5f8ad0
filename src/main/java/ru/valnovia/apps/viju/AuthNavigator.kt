/*
 * Screen contract for messages, the loading indicator and loaded content details.
 */
package ru.valnovia.apps.viju

interface AuthNavigator : BaseContract {
    fun showMessage(message: String)
    fun showLoading()
    fun showContent(details: ContentDetails)
    fun hideLoading()
}

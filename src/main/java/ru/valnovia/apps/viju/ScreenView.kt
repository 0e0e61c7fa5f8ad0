/*
 * View contract for loading, progress, messages, showing an item and dismissal.
 */
package ru.valnovia.apps.viju

interface ScreenView : BaseContract {
    fun showMessage(data: AuthData, message: String)
    fun hideProgress()
    fun dismiss()
    fun showLoading()
    fun showItem(data: AuthData)
}

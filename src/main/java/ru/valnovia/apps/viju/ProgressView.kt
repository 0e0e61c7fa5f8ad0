/*
 * Declares a view contract that can show and hide progress.
 */
package ru.valnovia.apps.viju

interface ProgressView : BaseContract {
    fun showProgress()
    fun hideProgress()
}

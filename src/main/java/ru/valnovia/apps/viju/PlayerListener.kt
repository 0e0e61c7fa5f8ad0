/*
 * Extends BaseContract with one onClose callback for implementers to handle.
 */
package ru.valnovia.apps.viju

interface PlayerListener : BaseContract {
    fun onClose()
}

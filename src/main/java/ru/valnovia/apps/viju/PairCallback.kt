/*
 * Receives a device code and a user code together in one call.
 */
package ru.valnovia.apps.viju

interface PairCallback {
    fun onCodesReceived(deviceCode: String, userCode: String)
}

/*
 * Contract for suspending requests for data identified by a path string.
 */
package ru.valnovia.apps.viju

interface SuspendDataSource {
    suspend fun requestData(path: String)
}

/*
 * Contract for components whose data is reloaded through a suspending refresh call.
 */
package ru.valnovia.apps.viju

interface Refreshable {

    suspend fun refresh()
}

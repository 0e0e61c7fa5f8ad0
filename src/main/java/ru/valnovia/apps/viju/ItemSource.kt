/*
 * Declares a loader that supplies collection items as a SuspendingSource.
 */
package ru.valnovia.apps.viju

interface ItemSource {

    fun loadItems(): SuspendingSource<List<MyCollectionItem>>

    interface Factory
}

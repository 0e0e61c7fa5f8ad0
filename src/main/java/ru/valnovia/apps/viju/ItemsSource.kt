/*
 * Declares the contract for observing collection items as a suspending source of lists.
 */
package ru.valnovia.apps.viju

interface ItemsSource {

    fun observeItems(): SuspendingSource<List<MyCollectionItem>>
}

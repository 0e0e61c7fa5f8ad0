/*
 * Exposes three dependencies from a component extending AppComponentBase; its Factory declares
 * nothing.
 */
package ru.valnovia.apps.viju

interface AppComponent4 : AppComponentBase {
    fun getNavigator(): CatalogViewModel
    fun getRepository(): ResourcesProvider
    fun getAnalytics(): ViewHolderFactory

    interface Factory {

    }
}

/*
 * Contract for reading KeyProvider values by string key and registering a change callback.
 */
package ru.valnovia.apps.viju

interface ModelRegistry {
    fun getModels(): Map<String, KeyProvider>
    fun getModel(key: String): KeyProvider
    fun setChangeListener(listener: (() -> Unit))
}

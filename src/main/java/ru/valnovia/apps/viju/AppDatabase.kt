package ru.valnovia.apps.viju

/**
 * Component of the support e-mail form, registered under this key.
 */
interface AppDatabase : AppComponentBase {
    fun viewModelCreator(): SupportViewModel

    interface Factory
}

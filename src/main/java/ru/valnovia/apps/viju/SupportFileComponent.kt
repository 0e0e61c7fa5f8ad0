package ru.valnovia.apps.viju

/**
 * Component of the support chat file viewer. Registered under the SchedulerProvider key.
 */
interface SupportFileComponent : AppComponentBase {
    fun viewModelFactory(): SupportFileViewModel

    interface Factory
}

package ru.valnovia.apps.viju

/**
 * Component of the support e-mail form. Registered under the AppDatabase key.
 */
interface SupportEmailComponent : AppComponentBase {
    fun viewModelCreator(): SupportViewModel
}

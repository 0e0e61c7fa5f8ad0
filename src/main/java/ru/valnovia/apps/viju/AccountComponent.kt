package ru.valnovia.apps.viju

/**
 * Component of the account screen. Registered under the ProfileSource key.
 */
interface AccountComponent : AppComponentBase {
    fun factoryAccountVmFactory(): AccountViewModel
}

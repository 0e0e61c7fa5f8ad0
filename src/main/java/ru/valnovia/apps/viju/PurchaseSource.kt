/*
 * An observable source that exposes purchase state, plus empty listener and factory interfaces.
 */
package ru.valnovia.apps.viju

interface PurchaseSource : ObservableSource {
    fun getPurchaseState(): PasswordViewModel

    interface PurchaseListener

    interface Factory
}

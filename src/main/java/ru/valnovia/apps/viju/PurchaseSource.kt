package ru.valnovia.apps.viju

/**
 * Observable source that also exposes the current purchase state holder.
 */
interface PurchaseSource : ObservableSource {
    fun getPurchaseState(): StateHolder

    /**
     * Declares no members.
     */
    interface PurchaseListener
}

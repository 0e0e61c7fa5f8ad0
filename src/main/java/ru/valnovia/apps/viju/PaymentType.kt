package ru.valnovia.apps.viju

/**
 * Payment method chosen on the offer screen: none yet, a bank card or the store's billing.
 */
enum class PaymentType {
    Idle,
    Card,
    Store
}

package ru.valnovia.apps.viju

/**
 * Component of the payment-problems bottom sheet.
 */
interface PaymentProblemsComponent : AppComponentBase {
    fun viewModel(): PaymentProblemsViewModel

    interface Factory
}

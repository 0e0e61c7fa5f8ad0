package ru.valnovia.apps.viju

/**
 * Singleton event whose analytics id and name never change.
 */
object PaymentOptionsDisplayedEvent : BaseEvent(
    analyticsId = "Payment_options_displayed",
    analyticsName = "Payment"
)

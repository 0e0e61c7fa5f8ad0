/*
 * A single fixed event named Payment_options_displayed whose from value is Payment.
 */
package ru.valnovia.apps.viju

object PaymentOptionsDisplayedEvent : BaseEvent(
    name = "Payment_options_displayed",
    from = "Payment"
)

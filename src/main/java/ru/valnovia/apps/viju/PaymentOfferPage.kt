/*
 * A single event object named View_Offer_Page, with from set to Payment.
 */
package ru.valnovia.apps.viju

internal object PaymentOfferPage : BaseEvent(
    name = "View_Offer_Page",
    from = "Payment"
)

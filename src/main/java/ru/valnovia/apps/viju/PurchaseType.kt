package ru.valnovia.apps.viju

/** How a tariff is paid for: in the app, or on the external payment page. */
sealed class PurchaseType {
    object InApp : PurchaseType()
    object External : PurchaseType()
}

package ru.valnovia.apps.viju

/**
 * A singleton event built from the Use_mobile_payment_sdk and Payment labels.
 */
object MobilePaymentSdkFlag : BaseEvent("Use_mobile_payment_sdk", "Payment")

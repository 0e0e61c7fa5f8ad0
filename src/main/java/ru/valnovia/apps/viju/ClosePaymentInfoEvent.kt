/*
 * Singleton analytics event built from two fixed strings.
 */
package ru.valnovia.apps.viju

object ClosePaymentInfoEvent : BaseEvent("Close_payment_info", "Main Page")

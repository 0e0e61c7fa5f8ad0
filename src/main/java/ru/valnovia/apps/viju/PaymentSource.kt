package ru.valnovia.apps.viju

/**
 * Where a payment comes from, as the payment's state keeps it.
 */
interface PaymentSource

/**
 * A source of a payment that the payment's state is reset to (ResetAndAttachLambda).
 */
interface MapperScope : PaymentSource

/*
 * A singleton event named Use_bank_card in the Payment category.
 */
package ru.valnovia.apps.viju

object PaymentBankCardMethod : BaseEvent(
    name = "Use_bank_card",
    category = "Payment"
)

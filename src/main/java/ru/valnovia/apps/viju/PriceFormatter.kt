package ru.valnovia.apps.viju

/**
 * Formats the prices the card shows next to its offers. The card takes it but builds its offer
 * texts from the string resources itself.
 */
class PriceFormatter

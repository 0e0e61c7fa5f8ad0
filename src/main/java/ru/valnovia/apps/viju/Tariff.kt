package ru.valnovia.apps.viju

/** An offer's tariff: its id and how it is paid for. */
class Tariff(@JvmField val id: String, @JvmField val purchaseType: PurchaseType)

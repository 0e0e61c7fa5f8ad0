/*
 * Puts the subscription API, auth preferences and config provider behind PurchaseRepository,
 * adding no members of its own.
 */
package ru.valnovia.apps.viju

class ApiComponents(
    val api: SubscriptionApi,
    val prefs: AuthPreferences,
    val logger: ConfigProvider
) : PurchaseRepository

package ru.valnovia.apps.viju

/**
 * Room DAO of the `subscription` table; [handle] writes a subscription, replacing one with the
 * same id.
 */
interface SubscriptionDao : SuspendHandler

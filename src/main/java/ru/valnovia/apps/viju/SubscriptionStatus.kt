/*
 * States of a subscription: unknown, no subscriber, expired and active.
 */
package ru.valnovia.apps.viju

enum class SubscriptionStatus {
    UNKNOWN,
    NO_SUBSCRIBER,
    EXPIRED,
    ACTIVE;
}

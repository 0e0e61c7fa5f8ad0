/*
 * Holds one subscription as plain values: ids, state, nullable platform, canceledAt and endsAt,
 * duration and trialDuration each with a unit string, price with currency, and the active,
 * recurrent and trial flags. Equality compares every field.
 */
package ru.valnovia.apps.viju

data class SubscriptionEntity(val id: String,
                              val userId: String,
                              val canceledAt: String?,
                              val platform: String?,
                              val state: String,
                              val duration: Long,
                              val durationUnit: String,
                              val trialDuration: Long,
                              val trialDurationUnit: String,
                              val endsAt: String?,
                              val active: Boolean,
                              val recurrent: Boolean,
                              val trial: Boolean,
                              val price: Float,
                              val priceCurrency: String)

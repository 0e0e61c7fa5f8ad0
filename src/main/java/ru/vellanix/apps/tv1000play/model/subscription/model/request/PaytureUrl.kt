/*
 * Serializable wrapper whose only field is a URL string.
 */
package ru.vellanix.apps.tv1000play.model.subscription.model.request

import kotlinx.serialization.Serializable

@Serializable
data class PaytureUrl(val url: String)

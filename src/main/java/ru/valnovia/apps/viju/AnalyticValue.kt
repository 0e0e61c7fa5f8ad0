/*
 * Holds a string value together with the analytics providers listed for it.
 */
package ru.valnovia.apps.viju

data class AnalyticValue(
    val value: String,
    val supportAnalytic: List<AnalyticProvider>
)

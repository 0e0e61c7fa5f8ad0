/*
 * Declares a BaseContract sink with two calls that each take a category, an action, a label and a
 * non-interaction flag.
 */
package ru.valnovia.apps.viju

interface AnalyticsSink : BaseContract {
    fun showAlert(
        category: String,
        action: String,
        label: String,
        nonInteraction: Boolean
    )

    fun showPrompt(
        category: String,
        action: String,
        label: String,
        nonInteraction: Boolean
    )
}

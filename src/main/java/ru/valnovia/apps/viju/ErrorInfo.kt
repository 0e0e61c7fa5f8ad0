/*
 * Model with an optional numeric code and message, tagged by the TYPE constant.
 */
package ru.valnovia.apps.viju

internal class ErrorInfo : BaseModel() {
    var code: Int? = null
    var message: String? = null

    companion object {
        const val TYPE = "@@redbone/ERROR"
    }
}

package ru.valnovia.apps.viju

/**
 * A body that reports an error instead of a result: its code and message.
 */
class ErrorResponse(
    val code: Int?,
    val error: String?,
)

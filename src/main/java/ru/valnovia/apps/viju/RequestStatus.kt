/*
 * The outcome of a request: success, or one of three kinds of failure.
 */
package ru.valnovia.apps.viju

enum class RequestStatus {
    SUCCESS,
    SERVER_ERROR,
    NO_CONNECTIVITY,
    UNKNOWN_ERROR
}

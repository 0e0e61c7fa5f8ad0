/*
 * An app runtime exception that carries an ErrorType for a network failure, with an optional
 * message.
 */
package ru.valnovia.apps.viju

class NetworkException : AppRuntimeException {

    val errorType: ErrorType

    constructor(errorType: ErrorType) : super() {
        this.errorType = errorType
    }

    constructor(errorType: ErrorType, msg: String?) : super(msg) {
        this.errorType = errorType
    }

    enum class ErrorType {
        INTERNAL_SERVER_ERROR,
        BAD_REQUEST_ERROR,
        FORBIDDEN_ERROR,
        DISCONNECTED,
        SOCKET_INIT_ERROR,
        JSON_ERROR,
        UNKNOWN_ERROR
    }

    /**
     * Puts the error type on its own line after the superclass text, for example
     * "...\nDISCONNECTED".
     */
    override fun toString() = super.toString() + "\n" + errorType
}

/*
 * Runtime exception that carries an ErrorType. Only the two-argument constructor sets the type;
 * the others default to UNKNOWN_ERROR. toString appends the type on its own line after the usual
 * message.
 */
package ru.valnovia.apps.viju

class AppException : AppRuntimeException {

    enum class ErrorType {
        IO_ERROR,
        UNKNOWN_ERROR
    }

    private val errorType: ErrorType

    constructor() : super() {
        errorType = ErrorType.UNKNOWN_ERROR
    }

    constructor(detailMessage: String) : super(detailMessage) {
        errorType = ErrorType.UNKNOWN_ERROR
    }

    constructor(errorType: ErrorType, detailMessage: String) : super(detailMessage) {
        this.errorType = errorType
    }

    override fun toString(): String {
        return super.toString() + "\n" + errorType
    }
}

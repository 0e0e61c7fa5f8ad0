/*
 * Exception that carries a RequestError and passes the localized message to the base exception.
 * Its toString lists the HTTP response code, error code, error type and error message inside
 * braces.
 */
package ru.valnovia.apps.viju

class FacebookServiceException(val error: RequestError, localizedMessage: String?) : SdkException(localizedMessage) {
    override fun toString(): String {
        return "{FacebookServiceException: " +
                "httpResponseCode: " + error.httpResponseCode +
                ", facebookErrorCode: " + error.errorCode +
                ", facebookErrorType: " + error.errorType +
                ", message: " + error.errorMessage +
                "}"

    }

    companion object {
        private const val serialVersionUID = 1L
    }
}

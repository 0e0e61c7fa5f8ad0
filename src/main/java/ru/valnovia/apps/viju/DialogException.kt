/*
 * Carries the error code and URL of a dialog failure alongside its message. toString renders all
 * three, for example "{FacebookDialogException: errorCode: 3, message: x, url: null}".
 */
package ru.valnovia.apps.viju

/**
 * Represents an error condition specific to the Facebook Dialogs
 */
class DialogException(
    message: String?,
    val errorCode: Int,
    val url: String?
) : ReportableException(message) {

    companion object {
        const val serialVersionUID = 1L
    }

    override fun toString(): String {
        return ("{FacebookDialogException: " + "errorCode: " +
                errorCode +
                ", message: " +
                message +
                ", url: " +
                url +
                "}")
    }
}

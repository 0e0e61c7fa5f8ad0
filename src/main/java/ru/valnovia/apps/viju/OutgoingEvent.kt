/*
 * Describes an outgoing event by its timestamp and its delivery status: sending, sent or failed.
 */
package ru.valnovia.apps.viju

interface OutgoingEvent {

    val timestamp: Long
    val status: SendStatus

    enum class SendStatus {
        SENDING,
        SUCCESSFULLY_SENT,
        SEND_FAILED
    }
}

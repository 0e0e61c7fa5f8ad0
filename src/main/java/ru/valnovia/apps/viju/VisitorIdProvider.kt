package ru.valnovia.apps.viju

/** The id of this installation's visitor, sent as the VisitorId header. */
interface VisitorIdProvider {
    fun getVisitorId(): String
}

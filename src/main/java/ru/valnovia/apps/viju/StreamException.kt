/*
 * Declares an open internal subclass of SequenceUtils with no members of its own.
 */
package ru.valnovia.apps.viju

internal open class StreamException : SequenceUtils()

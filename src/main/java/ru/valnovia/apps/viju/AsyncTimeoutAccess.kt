@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valnovia.apps.viju

import java.io.IOException
import okio.AsyncTimeout

/**
 * The timeout exception of an [AsyncTimeout], with [cause] as its cause, reached through the
 * accessor okio publishes for its own inline helpers.
 */
internal fun AsyncTimeout.newTimeoutException(cause: IOException?): IOException =
    `access$newTimeoutException`(cause)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valnovia.apps.viju

import java.util.logging.Logger
import okio.isAndroidGetsocknameError

/**
 * Whether this assertion error is the one Android throws for an I/O failure in getsockname, which
 * stream code reports as an IOException instead.
 */
internal fun AssertionError.isWrappedIoError(): Boolean = isAndroidGetsocknameError

/**
 * Whether this assertion error is that same getsockname failure, after which a socket close can be
 * logged instead of rethrown.
 */
internal fun AssertionError.isRecoverable(): Boolean = isAndroidGetsocknameError

/** okio's logger, for failures that are logged instead of thrown. */
internal val logger: Logger = Logger.getLogger("okio.Okio")

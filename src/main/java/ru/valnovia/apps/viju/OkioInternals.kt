package ru.valnovia.apps.viju

import java.util.logging.Logger

/**
 * Whether this assertion error is the one Android throws for an I/O failure in getsockname (its
 * cause says "getsockname failed"), after which a socket close can be logged instead of rethrown.
 */
internal fun AssertionError.isRecoverable(): Boolean =
    cause != null && message?.contains("getsockname failed") == true

/** okio's logger, for failures that are logged instead of thrown. */
internal val logger: Logger = Logger.getLogger("okio.Okio")

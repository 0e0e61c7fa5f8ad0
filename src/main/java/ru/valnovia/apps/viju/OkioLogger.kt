package ru.valnovia.apps.viju

import java.util.logging.Logger

/**
 * Holds one java.util.logging Logger named okio.Okio, created on first access.
 */
internal object OkioLogger {
    val logger: Logger = Logger.getLogger("okio.Okio")
}

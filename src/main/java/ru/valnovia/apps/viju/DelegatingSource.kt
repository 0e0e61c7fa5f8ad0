package ru.valnovia.apps.viju

import okio.Timeout

/**
 * A [MultiHub] implementation which provides basic delegating behavior.
 */
internal abstract class DelegatingSource(
    val delegate: MultiHub,
) : MultiHub {
    /**
     * Only the timeout is forwarded here. Subclasses still implement the rest of MultiHub.
     */
    override fun timeout(): Timeout = delegate.timeout()

    /**
     * Shows the subclass name and the delegate, so nested wrappers print as a chain.
     */
    override fun toString(): String = "${this::class.java.simpleName}($delegate)"
}

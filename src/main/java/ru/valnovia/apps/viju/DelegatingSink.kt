/*
 * Wraps another ByteSource and forwards closing and the timeout to it. Subclasses supply the rest
 * of the ByteSource behaviour, and toString shows the class name with its delegate.
 */
package ru.valnovia.apps.viju

import java.io.IOException
import okio.Timeout

abstract class DelegatingSink(val delegate: ByteSource) : ByteSource {

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    override fun toString(): String {
        return "${javaClass.simpleName}($delegate)"
    }
}

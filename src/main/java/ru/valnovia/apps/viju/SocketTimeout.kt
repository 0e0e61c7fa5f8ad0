/*
 * Okio async timeout bound to one socket. When the deadline passes, it closes the socket so that
 * blocked reads or writes on it fail. Timeouts are reported as SocketTimeoutException.
 */
package ru.valnovia.apps.viju

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import okio.AsyncTimeout

class SocketTimeout(
        private val socket: Socket
) : AsyncTimeout() {

    override fun newTimeoutException(cause: IOException?): IOException {
        // The message is always "timeout", and the original exception, when given, is kept as the
        // cause.
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Only AssertionErrors for which isRecoverable() is true are logged and swallowed; the
            // others propagate.
            if (!e.isRecoverable()) {
                throw e
            }
            logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }
    }
}

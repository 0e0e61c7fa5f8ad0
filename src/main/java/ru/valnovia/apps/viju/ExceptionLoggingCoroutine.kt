/*
 * Bridges a coroutine to a delegate channel. Normal completion closes the channel. A failure
 * closes it with the throwable, and the coroutine exception handler runs only when that close
 * returns false and the failure was not already handled.
 */
package ru.valnovia.apps.viju

class ExceptionLoggingCoroutine<E>(
    context: CoroutineContext,
    channel: MessageChannel<E>
) : DelegatingChannel<E>(context, channel, true, true), ChannelProducerScope<E> {
    override val isActive: Boolean
        get() = super.isActive

    override fun handleException(throwable: Throwable, handled: Boolean) {
        if (!delegateChannel.close(throwable) && !handled) {
            handleCoroutineException(context, throwable)
        }
    }

    override fun onCompleted(value: Unit) {
        delegateChannel.close()
    }

    override fun asSendChannel(): OutgoingChannel<E> = this
}

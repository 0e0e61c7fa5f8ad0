package ru.valnovia.apps.viju

abstract class SendElement<E> : LinkedListNode(), Send<E> {

    /**
     * Subclasses must supply completeResumeSend; the offer result is always SUCCESS.
     */
    abstract fun completeResumeSend(closed: ClosedChannel<*>)

    override fun getOfferResult(): Any = OfferResult.SUCCESS

    /**
     * Returns a handler for [element], or `null` by default.
     */
    open fun onUndeliveredElement(element: E): ((Throwable) -> Unit)? = null
}

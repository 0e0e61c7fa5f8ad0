/*
 * A pending channel send that passes its element to onUndeliveredElement once it is removed from
 * the queue. An exception thrown by that handler goes to the coroutine exception handler of the
 * sender's context.
 */
package ru.valnovia.apps.viju

public class OnUndeliveredSend<E>(
    element: E,
    cont: ResumableContinuation2<in Unit>,
    public val onUndeliveredElement: (E) -> Unit
) : SendElement<E>(element, cont) {
    override fun callUndeliveredElement() {
        val context = cont.context
        onUndeliveredElement.callUndeliveredElementCatchingException(element, null)?.let {
            handleCoroutineException(context, it)
        }
    }

    override fun remove(): Boolean {
        if (!super.remove()) return false
        callUndeliveredElement()
        return true
    }
}

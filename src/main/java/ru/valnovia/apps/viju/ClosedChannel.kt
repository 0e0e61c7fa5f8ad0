/*
 * Stands for a closed channel and keeps an optional cause, which may be null. Its send and receive
 * operations do nothing.
 */
package ru.valnovia.apps.viju

internal class ClosedChannel<in E>(

    val cause: Throwable?

) : kq3(), bd3<E> {

    override fun z(closed: ClosedChannel<*>) {}

    override fun A(otherOp: w32.b?): q94? = br.a

    override fun x() {}

    override fun b(): Any = this


    override fun y(): Any = this


    override fun a(
        element: E,
        otherOp: w32.b?
    ): q94? = br.a


    override fun f(element: E) {}


    /**
     * Returns the cause when there is one, or else a new exception saying the channel was closed.
     */
    val sendException: Throwable
        get() = cause ?: o20("Channel was closed")


    val receiveException: Throwable
        get() = cause ?: p20("Channel was closed")


    override fun toString(): String = "Closed@${oi0.g(this)}" +
            "[${cause}]"
}

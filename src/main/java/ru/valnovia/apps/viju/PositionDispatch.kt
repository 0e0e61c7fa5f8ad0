package ru.valnovia.apps.viju

/**
 * Receives positions (indexes) that a [PositionDispatcher] hands on, each in a [DispatchRunnable].
 */
interface PositionListener

/**
 * Hands positions on to [PositionListener]s.
 */
interface PositionDispatcher

/**
 * Holds the callback that a delivered position reaches.
 */
interface CallbackHost {

    /** Takes a delivered position. */
    fun interface Callback {
        fun deliver(position: Int)
    }
}

/**
 * Bridges position listeners to callbacks.
 */
class ListenerBridge {

    /**
     * A position listener that forwards each position to [callback]; without a callback the
     * position goes nowhere.
     */
    class Forwarder(@JvmField val callback: CallbackHost.Callback?) : PositionListener
}

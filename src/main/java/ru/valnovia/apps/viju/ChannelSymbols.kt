package ru.valnovia.apps.viju

object ChannelSymbols {

    /**
     * These are single shared marker instances, exposed as static fields for Java callers.
     */
    @JvmField
    val removedTaskSymbol: BracketedString = BracketedString("REMOVED_TASK")


    @JvmField
    val closedEmptySymbol: BracketedString = BracketedString("CLOSED_EMPTY")

    /** State of a channel slot that holds no element. */
    @JvmField
    val EMPTY: BracketedString = BracketedString("EMPTY")

    /** Result of an offer that handed the element over or stored it. */
    @JvmField
    val OFFER_SUCCESS: BracketedString = BracketedString("OFFER_SUCCESS")

    /** Result of an offer that could neither hand over nor store the element. */
    @JvmField
    val OFFER_FAILED: BracketedString = BracketedString("OFFER_FAILED")

    /** Result of a poll that found no element. */
    @JvmField
    val POLL_FAILED: BracketedString = BracketedString("POLL_FAILED")
}

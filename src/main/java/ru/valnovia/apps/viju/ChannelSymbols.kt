package ru.valnovia.apps.viju

object ChannelSymbols {

    /**
     * These are single shared marker instances, exposed as static fields for Java callers.
     */
    @JvmField
    val removedTaskSymbol: BracketedString = BracketedString("REMOVED_TASK")


    @JvmField
    val closedEmptySymbol: BracketedString = BracketedString("CLOSED_EMPTY")
}

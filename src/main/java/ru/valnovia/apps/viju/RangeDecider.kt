package ru.valnovia.apps.viju

import kotlin.coroutines.Continuation

class RangeDecider : ValueSelector<BufferedFlow>() {
    var claimed: Continuation<Unit>? = null

    // Index of the next value this slot reads, or -1 while the slot is free.
    var state = -1L

    /**
     * A slot serves one collector at a time; a claimed slot refuses a second claim.
     */
    override fun claim(flow: BufferedFlow): Boolean {
        if (state >= 0L) {
            return false
        }
        val index = flow.replayIndex
        // Keeps minCollectorIndex at the lowest index any claimed slot reads.
        if (index < flow.minCollectorIndex) {
            flow.minCollectorIndex = index
        }
        state = index
        return true
    }

    /**
     * Frees the slot first, then passes the old index to the flow.
     */
    override fun takeSuspended(flow: BufferedFlow): Array<Continuation<Unit>?> {
        val index = state
        state = -1L
        claimed = null
        return flow.updateCollectorIndex(index)
    }
}

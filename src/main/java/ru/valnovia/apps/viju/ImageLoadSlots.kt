package ru.valnovia.apps.viju

/**
 * Numbered slots that loads hold while they run: [acquireSlot] takes the lowest free slot,
 * [releaseSlot] frees one (ReleaseSlotAction does when its load ends), [isHeld] tells whether a
 * slot is taken.
 */
class SlotLogic {

    private val held = java.util.BitSet()

    @Synchronized
    fun acquireSlot(): Int {
        val index = held.nextClearBit(0)
        held.set(index)
        return index
    }

    @Synchronized
    fun releaseSlot(index: Int) {
        held.clear(index)
    }

    @Synchronized
    fun isHeld(index: Int): Boolean = held.get(index)
}

/** Told of the position picked in a list of choices. */
fun interface ItemSelectedListener {
    fun onItemSelected(position: Int)
}

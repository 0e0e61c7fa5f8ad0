package ru.valnovia.apps.viju

/**
 * When invoked, releases slot index through the owner's logic, so it can be passed around as a
 * callback.
 */
class ReleaseSlotAction(
    private val owner: ImageLoadBuilder<Any>,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        owner.logic.releaseSlot(index)
    }
}

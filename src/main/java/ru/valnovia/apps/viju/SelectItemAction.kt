/*
 * A callback that reports the captured position to the owner's item-selected listener.
 */
package ru.valnovia.apps.viju

class SelectItemAction(
        private val owner: ImageLoadBuilder<Any?>,
        private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        owner.itemSelectedListener.onItemSelected(position)
    }
}

/*
 * Applies a scale mode to the view holders in a range of the tape's RecyclerView. The holder class
 * is chosen from the view model's layout config.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.LinearLayoutManager

internal class VisibleItemsResizer(private val screen: KinomsTapeFragment) : Function1<ScaleMode, Unit> {
    override fun invoke(resizeMode: ScaleMode) {
        val recyclerKinoms = screen.binding.recyclerKinoms
        // Throws IllegalArgumentException if the layout manager is missing or is not a
        // LinearLayoutManager.
        val manager = requireNotNull(recyclerKinoms.layoutManager as? LinearLayoutManager)

        var index = manager.j1()

        val endVisibleItem = manager.k1()

        // An empty range, where index is greater than endVisibleItem, skips the loop.
        if (index <= endVisibleItem) {
            // The post-increment compares the old index, so the range is inclusive: 3..5 visits 3,
            // 4 and 5, then stops.
            do {
                val viewHolder = recyclerKinoms.G(index)

                // The config is re-read on each pass, and the safe casts skip null holders and
                // holders of the other class.
                if (screen.viewModel.getLayoutConfig().useAlternativeLayout()) {
                    (viewHolder as? KinomsTapeAdapterDelegate.KinomsTapeViewHolder)?.applyScaleMode(resizeMode)
                } else {
                    (viewHolder as? KinomsTapeDelegate.KinomsTapeViewHolder)?.applyScaleMode(resizeMode)
                }
            } while (index++ != endVisibleItem)
        }
    }
}

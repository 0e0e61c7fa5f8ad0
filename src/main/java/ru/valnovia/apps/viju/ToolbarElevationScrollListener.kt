/*
 * On every scroll, reads a value from the list's LinearLayoutManager and sets the toolbar
 * elevation from it. When that value is 0 the elevation is 0; otherwise it is the given amount.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.valnovia.apps.viju.ToolbarViewBinding.ToolbarHolder

class ToolbarElevationScrollListener(
        private val recyclerView: RecyclerView,
        private val toolbarBinding: ToolbarHolder,
        private val elevation: Float)
    : RecyclerView.OnScrollListener() {



    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        // Reads the stored recyclerView, not the callback's argument. If the layout manager is not
        // a LinearLayoutManager, y is null.
        val y = (this.recyclerView.layoutManager as? LinearLayoutManager)?.g1()

        // A null y counts as non-zero, so a non-linear layout manager always gets the elevation.
        if (y != 0) {
            toolbarBinding.binding.toolbar.setElevation(elevation)
        } else {
            toolbarBinding.binding.toolbar.setElevation(0f)
        }
    }
}

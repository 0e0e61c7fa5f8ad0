/*
 * Sets the owner's header elevation to 0 when g1 on the list's LinearLayoutManager returns 0, and
 * to the given elevation otherwise.
 */
package ru.valnovia.apps.viju

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollElevationListener(
    private val recyclerView: RecyclerView,
    private val owner: MainFragment,
    private val elevation: Float
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Any other layout manager yields null here, so the header keeps the elevation.
        if ((this.recyclerView.layoutManager as? LinearLayoutManager)?.g1() == 0) {
            owner.binding.header.elevation = 0F
        } else  owner.binding.header.elevation = elevation
    }
}

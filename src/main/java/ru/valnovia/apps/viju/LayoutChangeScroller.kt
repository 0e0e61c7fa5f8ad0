/*
 * One-shot listener: on the next layout change it unregisters itself, takes an index from the
 * recycler's linear layout manager and passes that index plus one to the recycler.
 */
package ru.valnovia.apps.viju

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LayoutChangeScroller(private val recyclerView: RecyclerView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        view.removeOnLayoutChangeListener(this)

        // Throws if the recycler has no linear layout manager.
        val layoutManager = requireNotNull(recyclerView.layoutManager as? LinearLayoutManager)

        val item = layoutManager.j1()

        recyclerView.l0(item + 1)

    }
}

package ru.valnovia.apps.viju

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list scroll listener in the form of View.OnScrollChangeListener: [onScrollChange] gets the
 * list, its scroll offsets (x, y) and the previous ones (oldX, oldY) after every scroll.
 */
fun ScrollChangeListener(
    onScrollChange: (view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) -> Unit,
): RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
    private var oldScrollX = 0
    private var oldScrollY = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val scrollX = recyclerView.computeHorizontalScrollOffset()
        val scrollY = recyclerView.computeVerticalScrollOffset()
        onScrollChange(recyclerView, scrollX, scrollY, oldScrollX, oldScrollY)
        oldScrollX = scrollX
        oldScrollY = scrollY
    }
}

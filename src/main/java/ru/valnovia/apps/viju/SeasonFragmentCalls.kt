package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import ru.vellanix.apps.tv1000play.feature.mobile.season.databinding.SeasonFragmentBinding

/*
 * The calls the season screen makes, under the names it uses for them.
 */

/** Back through the screen's router. */
fun Fragment.navigateBack() = router.onBack()

/** Back to the card, handing it the watching item of the episode played here (see SeasonViewModel.result). */
fun SeasonFragment.navigateBack() = router.saveState(viewModel.result())

/** The fragment-result listener for [requestKey] (a result set by a screen opened from here). */
fun Fragment.setResultListener(requestKey: String, listener: (String, Bundle) -> Unit) =
    setFragmentResultListener(requestKey, listener)

/** VISIBLE for true, GONE for false. */
var View.visible: Boolean
    get() = isVisible
    set(value) {
        isVisible = value
    }

/** INVISIBLE for true, VISIBLE for false. */
var View.invisible: Boolean
    get() = isInvisible
    set(value) {
        isInvisible = value
    }

/** VISIBLE for true, GONE for false. */
fun View.setVisibility(visible: Boolean) = setVisible(visible)

/** The shadow under the season filter row. */
val SeasonFragmentBinding.filterShadow: View
    get() = root.findViewById(R.id.filter_shadow)

/**
 * Slides [filterView] (laid over the top of the list) out of sight while the list scrolls down and
 * back while it scrolls up. Each listener is told (true) when the filter has just been shown or
 * hidden.
 */
fun RecyclerView.attachScrollFilter(
    filterView: View,
    filterShowListener: (Boolean) -> Unit,
    filterHideListener: (Boolean) -> Unit,
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        private var shown = true

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && shown) {
                shown = false
                filterView.animate().translationY(-filterView.height.toFloat())
                filterHideListener(true)
            } else if (dy < 0 && !shown) {
                shown = true
                filterView.animate().translationY(0f)
                filterShowListener(true)
            }
        }
    })
}

/*
 * Moves an indicator view under the chosen tab, then records the selection and optionally reports
 * it. With animate set, translationX is animated to the tab's x, and a 300 ms ValueAnimator grows
 * the width from the indicator's measured width to the tab's width. Otherwise both values are set
 * at once.
 */
package ru.valnovia.apps.viju

import android.animation.ValueAnimator
import android.view.View
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuTabView

class TabSelectAction(
    val view: View,
    val animate: Boolean,
    val target: View,
    val tabView: VijuTabView,
    val scrollToSelected: Boolean
) : Runnable {

    override fun run() {
        val tabStartX = view.x
        if (animate) {
            target.animate()
                ?.translationX(tabStartX)
            val tabWidth = view.width
            val startWidth = target.measuredWidth
            ValueAnimator.ofInt(startWidth, tabWidth)
                .apply {
                    addUpdateListener(AnimatorUpdater(setter = ViewWidthSetter(target)))
                    duration = 300L
                }
                .start()
        } else {
            target.translationX = tabStartX
            val lp = target.layoutParams
            lp.width = view.width
            // Reassigning layoutParams makes the new width take effect.
            target.layoutParams = lp
        }
        val container = tabView.tabContainer
        tabView.selectedTabPosition = AppUtils.intOrZero(container?.indexOfChild(view))
        // The callback gets the title at the same position that was stored as selectedTabPosition.
        if (scrollToSelected) {
            val position = AppUtils.intOrZero(tabView.tabContainer?.indexOfChild(view))
            val s: String = tabView.tabTitles[position]
            tabView.callback?.onTabSelected(s, position)
        }
    }
}

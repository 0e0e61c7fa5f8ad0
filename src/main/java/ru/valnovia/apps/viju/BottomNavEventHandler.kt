/*
 * Applies main-screen events to a tab fragment's bottom navigation: tab events switch the current
 * tab, and dark-mode events recolour the bar's background, text and icons.
 */
package ru.valnovia.apps.viju

import android.animation.ValueAnimator

class BottomNavEventHandler(val fragment: TabFragment) : (MainView.Event) -> Unit {
    override fun invoke(event: MainView.Event) {
        when (event) {
            is MainView.Event.ShowTabEvent -> {
                // indexOfFirst gives -1 when no tab id matches the event tab's name, and that -1
                // is still stored and passed to selectTab.
                val newTabId = fragment.tabs.indexOfFirst { tab -> tab.id == event.tab.name }
                fragment.currentTabId = newTabId

                // Any exception from selectTab is caught and dropped.
                runCatching { fragment.selectTab(newTabId) }
            }

            is MainView.Event.SetDarkModeEvent -> {
                // Returns early when the fragment has no view, before the binding is read.
                fragment.view ?: return
                val bottomNavigation = fragment.binding.bottomNavigation
                val darkMode = event.enabled

                // The animated case runs from 0 to 1 over 400 ms, and the listener passes each
                // update to BottomNavBackgroundUpdater.
                if (event.animated) {
                    val action = BottomNavBackgroundUpdater(fragment, bottomNavigation, darkMode)
                    val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    animator.addUpdateListener(AnimationUpdateListener(action))
                    animator.setDuration(400L).start()
                } else {
                    val backgroundColor = ContextUtils.getColorFromAttr(
                        fragment.requireContext(),
                        if (darkMode) R.attr.blackColor else R.attr.lightPinkColor
                    )
                    // The background is tinted in place and assigned back, and a null background
                    // stays null.
                    val background = bottomNavigation.background
                    background?.setTint(backgroundColor)
                    bottomNavigation.background = background
                }

                val textColorStates = ContextUtils.getColorStateList(
                    fragment.requireContext(),
                    if (darkMode) R.color.tab_item_color_state_dark else R.color.tab_item_color_state
                )

                bottomNavigation.itemTextColor = textColorStates
                bottomNavigation.itemIconTintList = textColorStates
            }
        }
    }
}

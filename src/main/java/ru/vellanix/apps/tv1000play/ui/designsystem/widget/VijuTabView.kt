/*
 * Draws a row of text tabs inflated from tab_view_layout, with a background view and an indicator
 * view behind them, plus an optional callback. Styled attributes supply the width mode, the
 * starting position and a string array of names. Init inflates one item per name and makes the
 * first selection, without animation, once the tab at the starting position exists. Selections
 * from code, from clicks and from state restore all go through scrollToTab, which posts a
 * TabSelectAction on the chosen tab view. Only selectedTabPosition is saved and restored, wrapped
 * in a Bundle together with the parent's state.
 */
package ru.vellanix.apps.tv1000play.ui.designsystem.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.withStyledAttributes
import androidx.core.view.updateLayoutParams
import ru.valnovia.apps.viju.ContentMapper
import ru.valnovia.apps.viju.R
import ru.valnovia.apps.viju.TabSelectAction
import ru.valnovia.apps.viju.VijuTabViewStyleable
import ru.valnovia.apps.viju.bundleOf
import ru.valnovia.apps.viju.viewAt

class VijuTabView(
    context: Context, attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet, 0), View.OnClickListener {

    /**
     * Index of the tab to select; read from attribute 0 in init and from the saved Bundle on
     * restore.
     */
    var selectedTabPosition: Int = DEFAULT_INDEX
    internal var callback: TabCallback? = null
    /**
     * The last TabSelectAction posted by scrollToTab, kept so the next call can remove it before
     * posting again.
     */
    private var pendingRunnable: Runnable? = null
    private var tabMode: ThemeResolver = ThemeResolver.FIX
    private var tabNames: List<String> = emptyList()
    private var backgroundView: View? = null
    private var indicator: View? = null
    internal var tabContainer: ViewGroup? = null
    /**
     * Set after the first selection in init, so that selection happens only once while later tabs
     * are still being added.
     */
    private var initialSelectionDone: Boolean = false

    /**
     * The tab names, in tab order.
     */
    val tabTitles: List<String>
        get() = tabNames

    init {
        inflate(context, R.layout.tab_view_layout, this)

        backgroundView = findViewById(R.id.tab_container_background)
        indicator = findViewById(R.id.tab_indicator)
        tabContainer = findViewById(R.id.tab_container)

        context.withStyledAttributes(attributeSet, VijuTabViewStyleable.IMPL) {
            // tab mode
            if (hasValue(2)) {
                // The attribute value indexes ThemeResolver by declaration order: 0 gives FILL and
                // 1 gives FIX.
                val index = getInt(2, 1)
                tabMode = ThemeResolver.values()[index]
            }
            // selected tab position
            if (hasValue(0)) {
                selectedTabPosition = getInteger(0, DEFAULT_INDEX)
            }
            // tab names array
            if (hasValue(1)) {
                val resourceId = getResourceId(1, 0)
                // A resource id of 0 means no array was resolved, so tabNames stays empty.
                if (resourceId != 0) {
                    val array = resources.getStringArray(resourceId)
                    tabNames = array.toList()
                }
            }
        }

        // Runs before any item exists, so only the container and background widths change here;
        // each item gets its width from applyTabWidth as it is inflated.
        setTabMode(tabMode)
        // In the layout editor an empty name list is replaced by two placeholder tabs, so the
        // widget has something to draw.
        for (tabName in if (tabNames.isEmpty() && isInEditMode) listOf("Tab 1", "Tab 2") else tabNames) {
            val container = tabContainer

            container?.let {
                // Inflating with the container as parent but attachToRoot false gives the item the
                // container's layout params, which applyTabWidth then casts.
                val item = LayoutInflater.from(context).inflate(R.layout.tab_item_layout, it, false)
                applyTabWidth(item, tabMode)
                item.findViewById<TextView>(R.id.tab_title)?.let { textView ->
                    textView.text = tabName
                    // The listener sits on the title TextView, so onClick receives that TextView
                    // rather than the item root.
                    textView.setOnClickListener(this@VijuTabView)
                }
                it.addView(item)
            }

            // Checked after every added tab, so the result of ContentMapper.rangeContains can
            // change as childCount grows from 1 up to the number of names.
            val isSelectedInRange = tabContainer?.let { ContentMapper.rangeContains(it.childCount, selectedTabPosition, 0, 2) } ?: false
            if (!initialSelectionDone && isSelectedInRange) {
                tabContainer?.let { tabContainer ->
                    val selected = tabContainer.viewAt(selectedTabPosition)
                    indicator?.let { indicatorView ->
                        val params = indicatorView.layoutParams
                        // The indicator copies the selected tab's current width and height before
                        // the selection action is posted.
                        params.width = selected.width
                        params.height = selected.height
                        indicatorView.layoutParams = params
                    }
                }

                selectTab(selectedTabPosition, animate = false, scrollToSelected = false)
                initialSelectionDone = true
            }
        }
    }

    fun selectTab(
        index: Int,
        animate: Boolean,
        scrollToSelected: Boolean
    ) {
        // An index that ContentMapper.rangeContains rejects for the current child count is
        // ignored, and no action is posted.
        val isSelectedInRange = tabContainer?.let { ContentMapper.rangeContains(it.childCount, index, 0, 2) } ?: false
        if (isSelectedInRange) {
            tabContainer?.let { scrollToTab(it.viewAt(index), animate, scrollToSelected) }
        }
    }

    private fun scrollToTab(tabView: View, animate: Boolean, scrollToSelected: Boolean) {
        // Nothing is posted when the indicator view was not found in the layout.
        indicator?.let {
            // Removes the previous action only from this tab view's queue, then posts the new one
            // on the same view.
            tabView.removeCallbacks(pendingRunnable)
            pendingRunnable = TabSelectAction(tabView, animate, it, this, scrollToSelected)
            tabView.post(pendingRunnable)
        }
    }

    private fun applyTabWidth(item: View, tabMode: ThemeResolver) {
        // Throws ClassCastException unless the item's params are LinearLayout.LayoutParams, so
        // tab_container must produce them.
        val params = item.layoutParams as LinearLayout.LayoutParams

        when (tabMode) {
            ThemeResolver.FILL -> {
                // fill parent and fill space equal
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Weight 1 on every tab splits the container's width among them, while FIX sets
                // weight 0 so each tab keeps its content width.
                params.weight = 1f
            }
            ThemeResolver.FIX -> {
                // fix size by content
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.weight = 0f
            }
        }

        item.layoutParams = params
    }

    override fun onClick(view: View?) {
        if (view != null) {
            scrollToTab(view, animate = true, scrollToSelected = true)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // If the state is not a Bundle, the parent receives null and the current position is kept.
        val bundleState = state as? Bundle
        val resultState = if (bundleState != null) {
            val superState = bundleState.getParcelable<Parcelable>(SUPER_STATE_KEY)
            // getInt returns 0 when the key is missing.
            selectedTabPosition = bundleState.getInt(SELECTED_TAB_POSITION_KEY) // restore current tab position

            superState // unwrap
        } else {
            null
        }

        super.onRestoreInstanceState(resultState)

        // Posts the selection again for the restored position, without animation.
        selectTab(selectedTabPosition, animate = false, scrollToSelected = true)
    }

    /**
     * Stores the position next to the parent's state so that onRestoreInstanceState can split them
     * again.
     */
    override fun onSaveInstanceState(): Parcelable? =
        bundleOf(
            SELECTED_TAB_POSITION_KEY to selectedTabPosition, // save current tab position
            SUPER_STATE_KEY to super.onSaveInstanceState() // wrap
        )

    fun setTabCallback(callback: TabCallback) {
        this.callback = callback
    }

    fun setTabMode(tabMode: ThemeResolver) {
        tabContainer?.let {
            it.updateLayoutParams {
                width = when (tabMode) {
                    ThemeResolver.FILL -> ViewGroup.LayoutParams.MATCH_PARENT
                    ThemeResolver.FIX -> ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }

        backgroundView?.let {
            it.updateLayoutParams {
                width = when (tabMode) {
                    ThemeResolver.FILL -> ViewGroup.LayoutParams.MATCH_PARENT
                    ThemeResolver.FIX -> ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }

        tabContainer?.let {
            // Reapplies the width rule to items already added, so changing the mode after init
            // also resizes existing tabs.
            for (index in 0 until it.childCount) {
                val child = it.getChildAt(index)

                applyTabWidth(child, tabMode)
            }
        }
    }

    enum class ThemeResolver {

        // fill parent and fill space equal
        FILL,

        // fix size by content
        FIX;
    }

    /**
     * A fun interface, so a Kotlin lambda can be passed to setTabCallback.
     */
    fun interface TabCallback {
        fun onTabSelected(name: String, position: Int)
    }

    private companion object {

        private const val DEFAULT_INDEX = 0
        private const val SUPER_STATE_KEY: String = "extra_parent_state"
        private const val SELECTED_TAB_POSITION_KEY: String = "selected_tab_position_key"
    }
}

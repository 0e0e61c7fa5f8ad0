/*
 * Wraps content under a title: it inflates a layout with a title text view and an inner container,
 * then reads the title text, the arrow flag and per-side title padding from XML attributes. The
 * add and remove overrides send children to the inner container, so views declared inside this
 * widget in XML, or added in code, sit in that container rather than beside the title. The
 * container reference is only set in init, so forwarding depends on construction having inflated
 * the layout first.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.cardmovie.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import ru.valnovia.apps.viju.R
import ru.valnovia.apps.viju.TitleContainerAttrs
import ru.valnovia.apps.viju.intOrZero

class TitleContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, zero) {

    companion object {
        const val zero = 0
    }

    private var titleView: TextView? = null
    private var container: ViewGroup? = null

    init {
        // The inflated root must be attached through super.addView, because the overridden addView
        // forwards to container, which is still null here, so the layout would be silently
        // dropped.
        LayoutInflater.from(context)
            .inflate(R.layout.title_container_view_layout, this, false).apply {
                super.addView(this)
                titleView = findViewById(R.id.container_title)
                container = findViewById(R.id.container)
            }

        // Indices below are positions of the attributes in the styleable array.
        context.obtainStyledAttributes(attrs, TitleContainerAttrs.attrs, zero, zero).apply {
            setTitle(getString(1) ?: "")

            // Each side falls back to the title's current padding from its layout, passed through
            // intOrZero, so only sides given in XML change; e.g. with only index 4 set to 16px,
            // start becomes 16 and the other three keep their layout values.
            val paddingStart: Int = getDimensionPixelSize(
                4,
                intOrZero(titleView?.paddingStart)
            )
            val paddingTop: Int = getDimensionPixelSize(
                5,
                intOrZero(titleView?.paddingTop)
            )
            val paddingEnd: Int = getDimensionPixelSize(
                3,
                intOrZero(titleView?.paddingEnd)
            )
            val paddingBottom: Int = getDimensionPixelSize(
                2,
                intOrZero(titleView?.paddingBottom)
            )

            // The arrow shows unless the attribute is explicitly false.
            setVisibleNavigationIcon(getBoolean(0, true))

            titleView?.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)

            recycle()
        }
    }

    fun setTitle(title: String) {
        titleView?.text = title
    }

    /**
     * All four compound drawables are replaced, and only the end slot can get the arrow, so any
     * other drawables set on the title are cleared; a resource id of zero leaves a slot empty.
     */
    fun setVisibleNavigationIcon(visible: Boolean) {
        titleView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            zero, zero, if (visible) R.drawable.ic_arrow_right else zero, zero
        )
    }

    fun setTitleClickListener(clickFun: () -> Unit) {
        titleView?.setOnClickListener { clickFun() }
    }

    // Child views are managed by the inner container instead of this view.
    override fun addView(child: View?) {
        container?.addView(child)
    }

    override fun removeAllViews() {
        container?.removeAllViews()
    }

    override fun removeView(view: View?) {
        container?.removeView(view)
    }

    override fun removeViewAt(index: Int) {
        container?.removeViewAt(index)
    }

    override fun removeViewInLayout(view: View?) {
        container?.removeViewInLayout(view)
    }

    override fun removeViews(start: Int, count: Int) {
        container?.removeViews(start, count)
    }

    override fun removeViewsInLayout(start: Int, count: Int) {
        container?.removeViewsInLayout(start, count)
    }

    override fun addView(child: View?, width: Int, height: Int) {
        container?.addView(child, width, height)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        container?.addView(child, params)
    }
}

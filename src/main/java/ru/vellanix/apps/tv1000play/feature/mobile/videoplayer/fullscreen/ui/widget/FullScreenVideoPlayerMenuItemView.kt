/*
 * Builds one row of the fullscreen player menu: an optional icon, a name, and an optional divider
 * plus selected value, all inflated from one layout and set from XML attributes during
 * construction. Every setter is open and init calls them, so a subclass override runs before that
 * subclass's own fields are initialised. Only setSelectedNameText decides whether the divider and
 * the selected value are visible.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import ru.valnovia.apps.viju.R
import ru.valnovia.apps.viju.VideoPlayerAttrs

open class FullScreenVideoPlayerMenuItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private lateinit var icon: ImageView
    private lateinit var nameView: TextView
    private lateinit var dividerView: TextView
    private lateinit var selectedNameView: TextView

    init {
        // The views are looked up before any setter runs, because reading a lateinit field earlier
        // would throw.
        LayoutInflater.from(context).inflate(R.layout.full_screen_video_player_menu_item_view, this, false).also {
            this.addView(it)
            icon = it.findViewById(R.id.icon)
            nameView = it.findViewById(R.id.name)
            dividerView = it.findViewById(R.id.divider)
            selectedNameView = it.findViewById(R.id.selectedName)
        }

        // Indices below are positions of the attributes in the styleable array.
        context.obtainStyledAttributes(attrs, VideoPlayerAttrs.menuItem, 0, 0).also {
            // Optional styling is applied only when its attribute is present, so otherwise the
            // layout's own icon, tint, colours and sizes remain; sizes are read as pixels and
            // applied with COMPLEX_UNIT_PX so they are not scaled a second time.
            if (it.hasValue(1)) setNameIcon(it.getResourceId(1, 0))
            if (it.hasValue(2)) setNameIconTint(it.getColorStateList(2))
            // The raw int is used directly as a View visibility value; when the attribute is
            // absent it is 0, which is View.VISIBLE.
            setVisibilityNameIcon(it.getInt(3, 0))
            setNameText(it.getString(4))
            if (it.hasValue(5)) setNameTextColor(it.getColor(5, R.attr.mainColor))
            if (it.hasValue(6)) setNameTextSize(it.getDimensionPixelSize(6, 0).toFloat())
            // This sets only the divider's text; setSelectedNameText on the next line decides
            // whether it is shown.
            setDivider(it.getString(0))
            setSelectedNameText(it.getString(7))
            if (it.hasValue(8)) setSelectedNameTextColor(it.getColor(8, R.attr.mainColor))
            if (it.hasValue(9)) setSelectedNameTextSize(it.getDimensionPixelSize(9, 0).toFloat())
            it.recycle()
        }
    }

    open fun setDivider(divider: String?) {
        dividerView.text = divider
    }

    open fun setNameIcon(@DrawableRes resId: Int) {
        icon.setImageResource(resId)
    }

    open fun setNameIconTint(tintList: ColorStateList?) {
        icon.imageTintList = tintList
    }

    open fun setNameText(name: String?) {
        nameView.text = name
    }

    open fun setNameTextColor(@ColorInt color: Int) {
        nameView.setTextColor(color)
    }

    open fun setNameTextSize(textSize: Float) {
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * A null or empty selected name hides both the value and the divider; e.g. passing "" leaves
     * only the icon and the name visible.
     */
    open fun setSelectedNameText(name: String?) {
        selectedNameView.text = name
        selectedNameView.isVisible = (name.isNullOrEmpty()).not()
        dividerView.isVisible = (name.isNullOrEmpty()).not()
    }

    open fun setSelectedNameTextColor(@ColorInt color: Int) {
        selectedNameView.setTextColor(color)
    }

    open fun setSelectedNameTextSize(textSize: Float) {
        selectedNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    open fun setVisibilityNameIcon(visibility: Int) {
        icon.visibility = visibility
    }
}

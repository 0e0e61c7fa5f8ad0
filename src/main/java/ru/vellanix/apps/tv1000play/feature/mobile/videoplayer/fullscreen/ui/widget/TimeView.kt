/*
 * Shows a current time, a divider and a total time as three text views reached through a view
 * binding, set from XML attributes and later updated through the setters. Which delegate supplies
 * the binding depends on whether the layout editor is rendering, and every setter reads the
 * binding, so the first setter in init already accesses it.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import kotlin.properties.ReadOnlyProperty
import ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.databinding.TimeViewLayoutBinding
import ru.valnovia.apps.viju.BindingInflaterFunction
import ru.valnovia.apps.viju.LazyProperty
import ru.valnovia.apps.viju.VideoPlayerAttrs
import ru.valnovia.apps.viju.ViewBindingCache
import ru.valnovia.apps.viju.ViewBindingDelegate
import ru.valnovia.apps.viju.setTextColorRes

class TimeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    // The layout editor needs the binding inflated eagerly; at runtime it is inflated on first access.
    private val bindingDelegate: ReadOnlyProperty<TimeView, TimeViewLayoutBinding> = if (isInEditMode) {
        ViewBindingDelegate(ViewBindingCache.getInflater(TimeViewLayoutBinding::class.java).inflate(LayoutInflater.from(context), this, true))
    } else {
        LazyProperty(BindingInflaterFunction(TimeViewLayoutBinding::class.java, this, true))
    }

    /**
     * Declared after bindingDelegate, which has to be initialised before init runs because every
     * setter reads binding.
     */
    private val binding: TimeViewLayoutBinding by bindingDelegate

    init {
        // Indices below are positions of the attributes in the styleable array.
        context.obtainStyledAttributes(attrs, VideoPlayerAttrs.timeView, 0, 0).also {
            setCurrentTime(valueOrDefault(it.getString(2), "26:06"))
            // Unlike the two times, the divider defaults to "/" at runtime as well, while missing
            // times become empty strings outside the editor.
            setDivider(it.getString(3) ?: "/")
            setFullTime(valueOrDefault(it.getString(4), "1:42:02"))
            // The text appearance is applied before the colour because an appearance can carry its
            // own text colour, which would otherwise replace the one from index 1.
            if (it.hasValue(0)) setTimeTextAppearance(it.getResourceId(0, 0))
            if (it.hasValue(1)) setTimeColor(it.getResourceId(1, 0))
            it.recycle()
        }
    }

    // Sample values are shown only in the layout editor.
    private fun valueOrDefault(value: String?, default: String) : String {
        return value ?: if (isInEditMode) default else ""
    }

    fun setCurrentTime(time: String) {
        binding.currentTime.text = time
    }

    /**
     * An empty divider hides its view, so passing "" leaves the two times next to each other.
     */
    fun setDivider(divider: String) {
        binding.divider.apply {
            text = divider
            isVisible = (divider.isEmpty()).not()
        }
    }

    fun setFullTime(time: String) {
        binding.fullTime.text = time
    }

    /**
     * Takes a colour resource id, as read with getResourceId in init, rather than a colour value,
     * and applies it to all three parts.
     */
    fun setTimeColor(color: Int) {
        binding.currentTime.setTextColorRes(color)
        binding.divider.setTextColorRes(color)
        binding.fullTime.setTextColorRes(color)
    }

    fun setTimeTextAppearance(textAppearance: Int) {
        binding.currentTime.setTextAppearance(textAppearance)
        binding.divider.setTextAppearance(textAppearance)
        binding.fullTime.setTextAppearance(textAppearance)
    }
}

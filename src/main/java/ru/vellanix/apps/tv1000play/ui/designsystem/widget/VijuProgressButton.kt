/*
 * Turns a text button into a spinner while loading and back again. setLoading(true) saves the
 * current text as a plain string and builds a ring ProgressDrawable. It places the drawable in an
 * image span on a one-space text and registers the view, drawable and callback in
 * ProgressDrawables. setLoading(false) unregisters the view and restores the saved text. Whether
 * the view is in ProgressDrawables.attached decides if the text change is animated through
 * TextAnimations or set at once.
 */
package ru.vellanix.apps.tv1000play.ui.designsystem.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import ru.valnovia.apps.viju.CenteredImageSpan
import ru.valnovia.apps.viju.DrawableCallback
import ru.valnovia.apps.viju.DrawableViewData
import ru.valnovia.apps.viju.ProgressDrawable
import ru.valnovia.apps.viju.ProgressDrawables
import ru.valnovia.apps.viju.ProgressParams
import ru.valnovia.apps.viju.R
import ru.valnovia.apps.viju.Styleables
import ru.valnovia.apps.viju.TextAnimations
import ru.valnovia.apps.viju.TextCaseTransformation
import ru.valnovia.apps.viju.getColorInt

class VijuProgressButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {

    /**
     * Text to restore when loading ends. It is written when loading starts and can be overridden
     * by the string attribute at index 0, so it stays null if neither happened.
     */
    private var savedText: String? = null
    private var loading = false

    init {
        val a = context.obtainStyledAttributes(attrs, Styleables.progressButton, 0, 0)
        // This runs before the string attribute is read. So when the loading flag at index 1 is
        // true, the text saved here is replaced by the attribute's string if one is set.
        setLoading(a.getBoolean(1, false))
        a.getString(0)?.let { savedText = it }
        a.recycle()
    }

    fun setLoading(loading: Boolean) {
        // When the state is unchanged, only the flag is stored. Repeated calls with the same value
        // neither rebuild the drawable nor overwrite the saved text.
        if (this.loading != loading) {
            if (loading) {
                // toString drops any spans, so styled text comes back as plain text.
                savedText = text.toString()
                val params = ProgressParams().apply { color = getColorInt(context, R.attr.whiteColor) }
                val color = params.color
                val colors = if (color != null) intArrayOf(color) else IntArray(0)

                val progressDrawable = ProgressDrawable(context)
                progressDrawable.setStyle(1)
                if (colors.isNotEmpty()) {
                    progressDrawable.ring.colors = colors.copyOf()
                    progressDrawable.ring.setColorIndex(0)
                    progressDrawable.ring.setColorIndex(0)
                    progressDrawable.invalidateSelf()
                }
                val ring = progressDrawable.ring
                // Side of the square bounds: centre radius plus stroke width, truncated to Int
                // before doubling. For example 7.6 + 2.5 = 10.1 becomes 10 and gives 20.
                val size = (ring.centerRadius + ring.strokeWidth).toInt() * 2
                progressDrawable.setBounds(0, 0, size, size)

                // A drawable already shown on this view is cleaned up first
                if (ProgressDrawables.map.containsKey(this)) {
                    ProgressDrawables.removeDrawable(this)
                }
                // The all-caps transformation is matched by class name and swapped for
                // TextCaseTransformation before the span text is set.
                if (transformationMethod?.javaClass?.name == "android.text.method.AllCapsTransformationMethod") {
                    transformationMethod = TextCaseTransformation(context)
                }

                // A 10 dp gap before the spinner inside the span, truncated to whole pixels; at a
                // density of 2.0 it is 20 px.
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    context.resources.displayMetrics
                ).toInt()

                val attached = ProgressDrawables.attached.containsKey(this)
                val imageSpan = CenteredImageSpan(progressDrawable, tintWithText = attached).also { it.startPadding = padding }
                // The text becomes one space whose only character carries the spinner span, so the
                // label is hidden while loading.
                val sp = SpannableString(" ").apply {
                    setSpan(imageSpan, length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                if (attached) {
                    TextAnimations.animateTextChange(this, sp)
                } else {
                    setText(sp)
                }

                addOnAttachStateChangeListener(ProgressDrawables.attachListener)

                val cb = DrawableCallback(this)
                // Registering the drawable with its callback lets ProgressDrawables.removeDrawable
                // find and clean it up when loading ends or starts again.
                ProgressDrawables.map[this] = DrawableViewData(progressDrawable, cb)
                progressDrawable.callback = cb

                progressDrawable.start()
                progressDrawable.start()
            } else {
                val text = savedText

                // The drawable is unregistered before the saved text replaces the span text.
                ProgressDrawables.removeDrawable(this)

                if (ProgressDrawables.attached.containsKey(this)) {
                    // A null saved text stays null instead of being wrapped in a span.
                    val sp = if (text == null) null else SpannableString(text)
                    TextAnimations.animateTextChange(this, sp)
                } else {
                    setText(text)
                }
            }
        }
        this.loading = loading
    }
}

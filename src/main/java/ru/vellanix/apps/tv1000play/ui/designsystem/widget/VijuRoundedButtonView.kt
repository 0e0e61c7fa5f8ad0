/*
 * Builds a round icon button with an optional caption from an inflated layout holding an ImageView
 * and a TextView. The constructor reads the styled attributes once. It then applies the background
 * choice, the blended background tint, the icon, the icon tint, the sizes and the caption to the
 * child views. Click listeners and animations are routed to the image rather than to the frame.
 */
package ru.vellanix.apps.tv1000play.ui.designsystem.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import ru.valnovia.apps.viju.R
import ru.valnovia.apps.viju.Styleables
import ru.valnovia.apps.viju.ViewRef
import ru.valnovia.apps.viju.getColorInt

class VijuRoundedButtonView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, R.attr.coreRoundedButtonStyle) {

    private val roundedImageRef = ViewRef<ImageView>()
    private val roundedTextRef = ViewRef<TextView>()

    private var roundedImage by roundedImageRef
    private var roundedText by roundedTextRef

    init {
        clipChildren = false
        // With attachToRoot true the inflater returns this view, so the lookups below search its
        // own children.
        val view = LayoutInflater.from(context).inflate(R.layout.viju_rounded_button_view, this, true)
        roundedImage = view.findViewById(R.id.rounded_image)
        roundedText = view.findViewById(R.id.rounded_text)

        // Defaults used when an attribute is missing: a black background, with white text and
        // icon.
        val coreRoundedButtonColorDefault = getColorInt(context, R.attr.blackColor)
        val textColorDefault = getColorInt(context, R.attr.whiteColor)
        val coreRoundedButtonIconColorDefault = getColorInt(context, R.attr.whiteColor)
        val a = context.obtainStyledAttributes(attrs, Styleables.roundedButton, 0, 0)

        val photoColor = a.getColor(0, coreRoundedButtonColorDefault)
        // A multiplier applied to the background color's own alpha; it defaults to 1.
        val photoAlpha = a.getFloat(1, 1f)

        // Image
        if (a.hasValue(5)) {
            // The icon is set here, before setRoundedImageIconColor runs further down, because
            // that call tints whatever drawable the image holds at that moment.
            a.getDrawable(5)?.let { setRoundedImageIcon(it) }
        }
        val roundedImageColor = a.getColor(6, coreRoundedButtonIconColorDefault)
        // Sizes
        val imageSize = a.getDimensionPixelSize(4, FrameLayout.LayoutParams.WRAP_CONTENT)
        val backGroundSize = a.getDimensionPixelSize(2, FrameLayout.LayoutParams.WRAP_CONTENT)

        // Inset of the image from the background
        if (a.hasValue(3)) {
            val roundedBackgroundPadding = a.getDimensionPixelSize(3, 0)
            setRoundedBackgroundPadding(roundedBackgroundPadding)
        }
        // Text
        val roundedTextString = a.getString(7) ?: ""
        val roundedTextStringColor = a.getColor(8, textColorDefault)

        val useRipple = a.getBoolean(9, true)

        a.recycle()

        setUseRipple(useRipple)

        // Background
        val roundedBGAlphaMask = Color.alpha(photoColor) * photoAlpha
        // A NaN product would otherwise round to 0 and silently give a clear background. Here it
        // fails the constructor instead.
        if (roundedBGAlphaMask.isNaN()) throw IllegalArgumentException("Cannot round NaN value.");
        val roundedBGAlpha = Math.round(roundedBGAlphaMask)
        val roundedBGRed = Color.red(photoColor)
        val roundedBGGreen = Color.green(photoColor)
        val roundedBGBlue = Color.blue(photoColor)
        // bg with alpha
        val bgWithAlpha = Color.argb(roundedBGAlpha, roundedBGRed, roundedBGGreen, roundedBGBlue)
        val roundedImageColorStateList = ColorStateList.valueOf(bgWithAlpha)
        // The blended color tints the background drawable chosen by setUseRipple.
        roundedImage.backgroundTintList = roundedImageColorStateList
        // Set the image color
        setRoundedImageIconColor(roundedImageColor)
        // Set the image size
        roundedImage.layoutParams.apply {
            width = imageSize
            height = backGroundSize
        }.let { roundedImage.layoutParams = it }

        // Text
        setRoundedText(roundedTextString)
        // Text color
        setRoundedTextColor(roundedTextStringColor)
    }

    fun clearRoundedImageAnimation() {
        roundedImage.clearAnimation()
    }

    fun startRoundedImageAnimation(animation: Animation) {
        roundedImage.startAnimation(animation)
    }

    private fun setRoundedBackgroundPadding(roundedBackgroundPadding: Int) {
        // Equal padding on all sides shrinks the icon inside the round background.
        roundedImage.setPadding(roundedBackgroundPadding, roundedBackgroundPadding, roundedBackgroundPadding, roundedBackgroundPadding)
    }

    private fun setRoundedImageIcon(roundedImageIcon: Drawable) {
        roundedImage.setImageDrawable(roundedImageIcon)
    }

    private fun setRoundedTextColor(roundedTextColor: Int) {
        roundedText.setTextColor(roundedTextColor)
    }

    private fun setUseRipple(useRipple: Boolean) {
        // Chooses between a ripple circle and a plain oval drawable for the image background.
        val background = if (useRipple) R.drawable.circle_background_ripple else R.drawable.oval_background_accent
        roundedImage.setBackgroundResource(background)
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        // Only the image receives the listener, so this call does not make the surrounding frame
        // or the caption clickable.
        roundedImage.setOnClickListener(onClickListener)
    }

    fun setRoundedImageIconColor(@ColorInt roundedImageColor: Int) {
        val roundedImageIconDrawable = roundedImage.drawable
        // A transparent value means the icon keeps its own colors. mutate keeps the tint on this
        // drawable instead of changing other drawables that share its state.
        if (roundedImageColor != Color.TRANSPARENT) {
            roundedImageIconDrawable.mutate().setTint(roundedImageColor)
        }
    }

    private fun setRoundedText(text: String) {
        with(roundedText) {
            this.text = text
            // GONE rather than INVISIBLE, so an empty caption takes no space.
            visibility = if (text.isNotEmpty()) VISIBLE else GONE
        }
    }
}

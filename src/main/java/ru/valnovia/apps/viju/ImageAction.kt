/*
 * Shows the given drawable resource in the card fragment's icon view and tints it with the theme's
 * decoration color.
 */
package ru.valnovia.apps.viju

import android.content.res.ColorStateList

class ImageAction(private val owner: CardMovieFragment) : (Int) -> Unit {
    override operator fun invoke(drawableRes: Int) {
        val imageView = owner.binding.ivIcon
        imageView.setImageDrawable(imageView.context.getDrawableCompat(drawableRes))
        // The color is resolved from the image view's own context, so it follows that view's
        // theme.
        imageView.setImageTintList(
            ColorStateList.valueOf(
                imageView.context.getColorInt(
                    R.attr.decorationColor
                )
            )
        )
    }
}

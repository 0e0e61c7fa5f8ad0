/*
 * Callback that switches the fragment's play button between an enabled look and a disabled look.
 * It sets the background, text colour, tint and font together, so the parts never mix states.
 */
package ru.valnovia.apps.viju

import android.content.res.ColorStateList
import androidx.core.content.res.ResourcesCompat

class ButtonStateApplier(private val owner: CardMovieFragment) : (Boolean) -> Unit {

    override fun invoke(isPlaying: Boolean) {
        // The flag drives both clickability and appearance, so true means enabled and styled as
        // the main button.
        owner.binding.btnCardPlay.isEnabled = isPlaying
        owner.binding.btnCardPlay.apply {
            background = context?.getDrawableCompat(
                if (isPlaying) R.drawable.ui_widget_button_main_background_state
                else R.drawable.rect_background_corner_24dp
            )
            // If the context is absent, the colour falls back to 0.
            setTextColor(
                context?.getColorInt(if (isPlaying) R.attr.whiteColor else R.attr.decorationColor).orZero()
            )
            // When enabled, the tint is cleared so the state drawable's own colours show;
            // otherwise the background colour is applied as a tint.
            backgroundTintList =
                if (isPlaying) null else ColorStateList.valueOf(context.getColorInt(R.attr.backgroundColor))
            typeface = context?.let {
                ResourcesCompat.getFont(
                    it,
                    if (isPlaying) R.font.aeroport_bold else R.font.aeroport_regular
                )
            }
        }
    }
}

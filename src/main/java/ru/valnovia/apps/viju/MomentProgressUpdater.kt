/*
 * Shows or hides a moment item's progress indicator with animation, depending on the Boolean
 * passed in.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.middleware.videomoment.databinding.PromoVideomomentItemLayoutBinding
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressIndicatorView

internal class MomentProgressUpdater(
    private val holder: PromoVideoMomentAdapter.ViewHolder,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // The cast throws ClassCastException if the holder's binding is another layout type.
        val progressMoment: VijuProgressIndicatorView =
            (holder.binding as PromoVideomomentItemLayoutBinding).progressMoment
        progressMoment.showAnimated(it)
    }
}

/*
 * Callback that takes a show flag, animates the moment item's progress view in or out, and stores
 * the same flag on the view holder so the holder keeps the current progress state.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.middleware.videomoment.databinding.VideomomentItemLayoutBinding
import ru.valnovia.apps.viju.VideoMomentAdapterDelegate.VideoMomentViewHolder

class MomentProgressListener(private val viewHolder: VideoMomentViewHolder) :
    (Boolean) -> Unit {

    override fun invoke(isShow: Boolean) {
        ViewAnimationUtils.animateVisibility(
            (viewHolder.binding as VideomomentItemLayoutBinding).progressMoment,
            isShow,
        )
        viewHolder.progressVisible = isShow
    }
}

package ru.valnovia.apps.viju

import android.view.View
import ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding.KinomsTapeItemV2Binding

/**
 * The clicks of the second tape row's dislike (0), like (1) and my collection (2) buttons: the
 * button's icon grows when its state is being set and shrinks when it is being taken back, and the
 * row's moment (as it was before the click) goes to the matching callback.
 */
class KinomsTapeButtonClickListener(
    private val holder: KinomsTapeAdapterDelegate.KinomsTapeViewHolder,
    private val binding: KinomsTapeItemV2Binding,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val movie = holder.movie
        when (action) {
            0 -> {
                holder.animateButton(binding.buttonDislikeKinom, !movie.isDislike)
                holder.callback.onDislikeClick(movie)
            }
            1 -> {
                holder.animateButton(binding.buttonLikeKinom, !movie.isLike)
                holder.callback.onLikeClick(movie)
            }
            2 -> {
                holder.animateButton(binding.buttonMyCollection, !movie.contentInUserCollection)
                holder.callback.onCollectionClick(movie)
            }
        }
    }
}

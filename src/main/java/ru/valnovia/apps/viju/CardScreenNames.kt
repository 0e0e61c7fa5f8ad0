package ru.valnovia.apps.viju

import android.widget.TextView
import ru.vellanix.apps.tv1000play.feature.mobile.cardmovie.databinding.CardMovieFragmentLayoutBinding

/** The card's play (watch) button. */
val CardMovieFragmentLayoutBinding.btnCardPlay: TextView get() = buttonWatch

/** The card's arguments: the content's id, its kind and its name. */
internal val CardMovieViewModel.screenArgs: CardMovieViewModel.Params get() = params

/** The id of the content the card shows. */
internal val CardMovieViewModel.Params.id: String get() = contentId

/** The kind the card loads its content as (a season or an episode loads as its serial). */
internal fun CardMovieViewModel.loadParams(): ContentKind = params.contentType()

/** Loads the card's content. */
internal val CardMovieViewModel.contentLoader: CardContentLoader get() = CardContentLoader(this)

/**
 * Loads the content of a card: its header, moments, watch progress and similar contents.
 */
internal class CardContentLoader(private val viewModel: CardMovieViewModel) {

    /** Loads [contentId] as [kind]; the card holds one content, the one of its arguments. */
    fun load(contentId: String, kind: ContentKind) {
        require(contentId == viewModel.params.contentId && kind == viewModel.params.contentType())
        viewModel.loadCard()
    }
}

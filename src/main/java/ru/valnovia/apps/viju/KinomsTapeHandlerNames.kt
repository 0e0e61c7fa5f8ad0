package ru.valnovia.apps.viju

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.widget.ImageView
import ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding.KinomsTapeLayoutBinding

/*
 * The tape's parts under the names its first-commit handlers (ShowBackButtonAction,
 * RefreshStopHandler, ErrorDismissHandler, NotifyingExceptionHandler) read them by.
 */

/** The tape's back button. */
val KinomsTapeLayoutBinding.buttonBack: ImageView
    get() = backButton

/** The tape's action button (iv_action, as in the toolbar's ToolbarHolder). */
val KinomsTapeLayoutBinding.actionView: ImageView
    get() = c().findViewById(R.id.iv_action)

/** The tape's pull-to-refresh. */
val KinomsTapeLayoutBinding.swipeRefresh: SwipeRefreshLayout
    get() = swipeRefreshLayout

/** Sets whether a page of the tape is loading. */
fun KinomsTapeViewModel.setLoading(loading: Boolean) {
    isLoading = loading
}

/** Puts a moment's dislike back as it was before a failed like ([isDisliked]). */
fun KinomsTapeViewModel.setFavorite(moment: TapeMoment, isDisliked: Boolean) = setDisliked(moment, isDisliked)

/** Sets a moment's like ([isLiked]); a failed like request toggles it back. */
fun KinomsTapeViewModel.setWatched(moment: TapeMoment, isLiked: Boolean) = setLiked(moment, isLiked)

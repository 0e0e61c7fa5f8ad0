package ru.valnovia.apps.viju

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/*
 * The moment's menu on the tape (KinomTapeMenuBottomSheet, built by TapeMenuBottomSheet): a row opens it for its
 * moment, and its one result (REQUEST_KEY, the chosen MenuItem under ACTION_KEY) reaches the tape's listener of
 * that action (scale_request_key, share_request_key, ...).
 */

/** The fragment whose manager holds the tape's result listeners: the parent in the moment feed, else the tape. */
val ResultHost.resultRoot: Fragment
    get() = if (requireArguments().getBoolean("is_moment_feed_key")) requireParentFragment() else this

/** Opens the tape's menu for a moment; the menu's actions then apply to it (openData). */
class TapeMenuOpener(private val host: ResultHost) : (KinomItem) -> Unit {
    override fun invoke(moment: KinomItem) {
        val viewModel = host.viewModel
        viewModel.openData = moment
        val menu = TapeMenuBottomSheet(
            host.requireActivity().isPortrait(),
            viewModel.resizeMode,
            moment.contentType ?: ContentType.MOVIE
        )
        menu.factory().show(host.resultRoot.parentFragmentManager, menu.tag)
    }
}

/** Hands the menu's chosen action on under the key the tape listens on for it. */
class TapeMenuResultListener(private val fragmentManager: FragmentManager) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val key = when (bundle.getParcelable<MenuItem>(ACTION_KEY)) {
            MenuItem.RESIZE -> "scale_request_key"
            MenuItem.ROTATION -> "rotate_request_key"
            MenuItem.SHARE -> "share_request_key"
            MenuItem.OPEN_CARD_OF_CONTENT -> "card_movie_request_key"
            MenuItem.WATCH_MOVIE -> "watch_movie_request_key"
            null -> return
        }
        fragmentManager.setFragmentResult(key, bundle)
    }
}

package ru.valnovia.apps.viju

import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import android.widget.TextView
import ru.vellanix.apps.tv1000play.feature.mobile.subscription.databinding.SubscriptionSuccessFragmentLayoutBinding

/**
 * Calls of this area's screens in the form they are written, handed on to the members that do them.
 */

/** The playlist a title stands for ([UiTitle.PlaylistTitle.id]). */
val UiTitle.PlaylistTitle.playlistId: String get() = id

/** The playlist's name as its title shows it. */
val UiTitle.PlaylistTitle.playlistName: String get() = name

/**
 * Opens the playlist [playlistId] titled [playlistName] from the main page (the main page passes
 * no content id: [openPlaylist]).
 */
fun ContentView2.showPlaylist(playlistId: String, playlistName: String) =
    openPlaylist(playlistId, playlistName, "")

/** The success message's text: the subscription info line. */
val SubscriptionSuccessFragmentLayoutBinding.messageText: TextView get() = subscriptionInfo

/** The success title: the subscription status line. */
val SubscriptionSuccessFragmentLayoutBinding.titleText: TextView
    get() = root.findViewById(R.id.subscription_status)

/** The icon above the success title. */
val SubscriptionSuccessFragmentLayoutBinding.titleIcon: ImageView
    get() = root.findViewById(R.id.main_icon)

/** What the dialog's OK button runs ([BaseStringsFragment.onOkClick]). */
var BaseStringsFragment.listener: (() -> Unit)?
    get() = onOkClick
    set(value) {
        onOkClick = value
    }

/** Shows the dialog ([BaseStringsFragment.show]). */
fun BaseStringsFragment.showDialog(manager: FragmentManager) = show(manager)

package ru.valnovia.apps.viju

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import java.util.Locale

/*
 * The names the tape's menu (KinomTapeMenuBottomSheet, opened through TapeMenuBottomSheet) uses.
 */

/** The key the menu posts its chosen action under. */
const val REQUEST_KEY = "kinom_tape_menu_request_key"

/** Names the class of the chosen item ([MenuItem]) in the menu's result. */
const val MENU_ITEM_KEY = "menu_item_key"

/** The chosen [MenuItem] in the menu's result. */
const val ACTION_KEY = "action_key"

/** The actions of the tape's menu. */
@Parcelize
enum class MenuItem : Parcelable {
    RESIZE,
    ROTATION,
    SHARE,
    OPEN_CARD_OF_CONTENT,
    WATCH_MOVIE
}

/** The tape's menu as a screen the navigator shows: its [tag] and the [factory] of its sheet. */
interface TapeMenuItem : DialogScreen {
    val factory: () -> DialogFragment

    override val dialogProvider: () -> DialogFragment
        get() = factory
}

/** The stretched picture of the tape: the video fills its view (zoomed). */
val ScaleMode.Companion.STRETCH: ScaleMode
    get() = ScaleMode.Zoom

/** The locale the menu's texts are cased in. */
val defaultLocale: Locale
    get() = Locale.getDefault()

/** A bundle with no arguments. */
fun emptyBundle(): Bundle = Bundle()

/** Opens [url] with [args] as the intent's extras. */
fun Fragment.navigateTo(url: String, args: Bundle) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtras(args))
}

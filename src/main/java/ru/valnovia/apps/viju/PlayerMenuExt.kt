package ru.valnovia.apps.viju

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/*
 * Helpers of the full-screen player's menus.
 */

/**
 * The request keys the full-screen player listens to for its menus' results.
 */
object FullScreenVideoPlayer {
    const val VIDEO_QUALITIES_REQUEST_KEY = "video_qualities_request_key"
    const val AUDIO_TRACKS_REQUEST_KEY = "audios_request_key"
}

/**
 * A parcelable list argument of this fragment; a missing list reads as empty.
 */
internal fun <T : Parcelable> Fragment.parcelableListArgument(key: String) = parcelableListArgument<T>(this, key)

/**
 * Posts [result] under [requestKey] to this fragment's parent fragment manager.
 */
fun Fragment.setResult(requestKey: String, result: Bundle) = setFragmentResult(requestKey, result)

/** An empty bundle. */
fun newBundle(): Bundle = Bundle()

/** A copy of [list] as the ArrayList that Bundle.putParcelableArrayList takes. */
fun <T> toArrayList(list: List<T>): ArrayList<T> = ArrayList(list)

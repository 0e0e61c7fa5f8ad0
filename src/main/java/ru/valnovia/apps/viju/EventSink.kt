package ru.valnovia.apps.viju

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Where the sign-in screens send the command that ends the sign-in flow.
 */
interface EventSink {
    fun send(command: Bundle?)
}

/**
 * Ends the sign-in chain through the screen's router: the chain's result goes to the screen that
 * opened it, and the chain closes.
 */
class RouterEventSink(private val router: VideoListView) : EventSink {
    override fun send(command: Bundle?) = router.restoreState(command)
}

/**
 * The sign-in chain's result: the user is signed in.
 */
fun authFinishedCommand(): Bundle = bundleOf("is_authorized" to true)

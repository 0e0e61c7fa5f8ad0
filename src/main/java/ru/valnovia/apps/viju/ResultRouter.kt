package ru.valnovia.apps.viju

import android.os.Bundle

/**
 * Closes a screen through its [router], handing the result back to the screen that opened it.
 */
class ResultRouter(private val router: VideoListView) : ContentScope {
    override fun finish(result: Bundle) {
        router.backWithResult(result)
    }
}

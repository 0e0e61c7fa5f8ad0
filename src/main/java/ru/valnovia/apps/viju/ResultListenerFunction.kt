/*
 * On a fragment result, locks landscape and plays the view model's pendingMovie, ignoring the
 * result's key and bundle.
 */
package ru.valnovia.apps.viju

import android.os.Bundle

class ResultListenerFunction(val host: ResultHost) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        host.isLandscapeLocked = true
        with(host.getViewModel()) {
            playItem(pendingMovie)
        }
    }
}

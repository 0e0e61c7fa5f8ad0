/*
 * When the intent carries a data URI, this passes it to the activity's navigator as a deep link.
 * It then clears the data and the "branch" extra, so calling it again on the same intent does
 * nothing.
 */
package ru.valnovia.apps.viju

import android.content.Intent
import ru.vellanix.apps.tv1000play.ui.RootActivity

class BranchLinkHandler(
        private val intent: Intent?,
        private val activity: RootActivity
) : Function0<Unit> {
    override fun invoke() {
        intent?.data?.let { linkUri ->
            (activity.companion.value as NavigatorHandler).handleDeepLink(linkUri, null)
            intent.apply {
                data = null
                removeExtra("branch")
            }
        }
    }
}

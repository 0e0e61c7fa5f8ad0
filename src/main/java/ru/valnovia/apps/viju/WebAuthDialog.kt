/*
 * Builds a web dialog URI at construction. The action "oauth" maps to the authorize path, and any
 * other action maps to a versioned dialog path, both under the app id with the extras as
 * parameters. The URI is stored only if the exception guard is not disabled for this object, and
 * any error while storing it goes to that guard.
 */
package ru.valnovia.apps.viju

import android.net.Uri
import android.os.Bundle

class WebAuthDialog(
    action: String,
    extras: Bundle?,
) : DialogUriBuilder(action, extras) {
    init {
        // Null extras become an empty Bundle. For example, the action "share" gives the path
        // version + "/dialog/share".
        val trackingParams = extras ?: Bundle()
        val dialogUri: Uri =
            when (action) {
                "oauth" -> UriBuilder.build(
                    AppConfig.appId(),
                    "oauth/authorize",
                    trackingParams,
                )
                else -> UriBuilder.build(
                    AppConfig.appId(),
                    ApiVersion.version() + "/dialog/" + action,
                    trackingParams,
                )
            }
        if (!ExceptionGuard.isDisabled(this)) {
            try {
                uri = dialogUri
            } catch (e: Throwable) {
                ExceptionGuard.handle(e, this)
            }
        }
    }
}

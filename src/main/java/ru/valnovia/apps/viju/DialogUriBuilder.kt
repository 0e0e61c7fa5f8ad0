/*
 * Builds a dialog URI under the dialog authority, with the path made of the SDK API version,
 * "/dialog/" and the action. The companion entry returns null without building while CrashGuard
 * reports this class as crashing. It also turns any thrown error into a CrashGuard report and a
 * null result.
 */
package ru.valnovia.apps.viju

import android.net.Uri
import android.os.Bundle

open class DialogUriBuilder(action: String, params: Bundle?) {

    /**
     * A null bundle is replaced by an empty one before building.
     */
    var uri: Uri = UriFactory.buildUri(action, params ?: Bundle())

    object UriFactory {

        @JvmStatic
        fun buildUri(action: String, params: Bundle?): Uri {
            val path = SdkSettings.apiVersion() + "/dialog/" + action
            return UriUtils.buildUri(ServerHosts.dialogAuthority(), path, params)
        }
    }

    companion object {

        @JvmStatic
        fun buildUri(action: String, params: Bundle?): Uri? {
            if (CrashGuard.isCrashing(DialogUriBuilder::class.java)) return null

            return try {
                UriFactory.buildUri(action, params)
            } catch (t: Throwable) {
                CrashGuard.handleThrowable(t, DialogUriBuilder::class.java)
                null
            }
        }
    }
}

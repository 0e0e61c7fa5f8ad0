package ru.valnovia.apps.viju

import android.app.Activity
import android.net.Uri
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

/**
 * Branch SDK session start under the names the code uses.
 */
class ym {

    /**
     * Branch's session callback: the link parameters of the session, or the error it ended with.
     */
    interface c {
        fun handleDeepLink(referringParams: JsonObject2?, error: DeepLinkError?)
    }

    /**
     * Branch's session builder for the activity (Branch.sessionBuilder). callback, uri and
     * forceNewSession are set before start(); forceNewSession re-initialises a running session.
     */
    class e(private val activity: Activity, @Suppress("UNUSED_PARAMETER") marker: Any?) {
        var callback: c? = null
        var uri: Uri? = null
        var forceNewSession: Boolean = false

        fun start() {
            val builder = Branch.sessionBuilder(activity)
            callback?.let { listener ->
                builder.withCallback(Branch.BranchReferralInitListener { params, error ->
                    listener.handleDeepLink(params?.let { JsonObject2(it) }, error?.let { DeepLinkError(it) })
                })
            }
            uri?.let { builder.withData(it) }
            if (forceNewSession) builder.reInit() else builder.init()
        }
    }
}

/**
 * Session listener as the shared ActionListener implements it.
 */
class LinkSession {
    interface InitListener : ym.c
}

/**
 * The link parameters of a Branch session. getString gives null for a missing key.
 */
class JsonObject2(val json: JSONObject) {
    fun getString(name: String): String? = if (json.has(name) && !json.isNull(name)) json.optString(name) else null

    /** The value under name as a string, or "" where there is none. */
    fun optString(name: String): String = json.optString(name)
}

/**
 * The error a Branch session start ended with.
 */
class DeepLinkError(val error: BranchError) {
    val message: String
        get() = error.message
    val errorCode: Int
        get() = error.errorCode
}

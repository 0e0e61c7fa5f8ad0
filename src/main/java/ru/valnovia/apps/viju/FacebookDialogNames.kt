package ru.valnovia.apps.viju

import android.net.Uri
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.internal.ServerProtocol
import com.facebook.internal.Utility

/*
 * The Facebook SDK's settings, URI helpers and errors under the names its copied classes
 * (DialogUriBuilder, FacebookServiceException) use.
 */

/** The SDK's settings (FacebookSdk). */
object SdkSettings {
    /** The Graph API version that paths start with, such as "v16.0". */
    @JvmStatic
    fun apiVersion(): String = FacebookSdk.getGraphApiVersion()
}

/** The SDK's server names (ServerProtocol). */
object ServerHosts {
    /** The host of the web dialogs (m.facebook.com, or the configured domain's). */
    @JvmStatic
    fun dialogAuthority(): String = ServerProtocol.getDialogAuthority()
}

/** An https URI of [authority] and [path] with [params] as its query (Utility.buildUri). */
fun UriUtils.buildUri(authority: String, path: String, params: Bundle?): Uri =
    Utility.buildUri(authority, path, params)

/** An error of the SDK (FacebookException). */
typealias SdkException = com.facebook.FacebookException

/** The error a Graph request ended with: HTTP code, error code, type and message (FacebookRequestError). */
typealias RequestError = com.facebook.FacebookRequestError

/** The HTTP status code of the response the error came with (FacebookRequestError.requestStatusCode). */
val com.facebook.FacebookRequestError.httpResponseCode: Int
    get() = requestStatusCode

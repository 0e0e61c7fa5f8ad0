@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valnovia.apps.viju

import okhttp3.OkHttpClient

/**
 * The okhttp client, built from an okhttp [OkHttpClient.Builder]; a class so that Java code can
 * name it too.
 */
open class HttpClient(builder: OkHttpClient.Builder) : OkHttpClient(builder) {

    companion object {
        /** A fresh okhttp builder with the library defaults. */
        @JvmStatic
        fun Builder(): OkHttpClient.Builder = OkHttpClient.Builder()
    }
}

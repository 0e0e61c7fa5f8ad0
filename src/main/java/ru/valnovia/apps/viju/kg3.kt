package ru.valnovia.apps.viju

import okhttp3.Request

/**
 * The HTTP request (OkHttp's Request) under its library-internal name.
 */
object kg3 {

    /** A new request builder. */
    fun a(): Request.Builder = Request.Builder()
}

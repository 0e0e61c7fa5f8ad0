package ru.valnovia.apps.viju

import okhttp3.HttpUrl
import okhttp3.Request

/**
 * OkHttp and Okio classes under the names the copied interceptor code uses.
 */

typealias HttpRequest = okhttp3.Request

typealias LogMessage = okhttp3.Response

typealias DataBuffer = okio.Buffer

/** The URL as text. */
val HttpUrl.text: String
    get() = toString()

/** Sets a header, replacing any earlier value of that name. */
fun Request.Builder.setHeader(name: String, value: String): Request.Builder = header(name, value)

/** Reads the whole buffer as UTF-8 text. */
fun DataBuffer.readString(): String = readUtf8()

typealias Call = okhttp3.Call

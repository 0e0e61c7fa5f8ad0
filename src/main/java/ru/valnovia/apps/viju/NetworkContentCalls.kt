package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/*
 * The calls the network content data source makes, under the names it uses for them.
 */

/** A flow that runs [block] once for each collector and emits its result. */
fun <T> Coroutines.useLoader(block: suspend () -> T): Flow<T> = emitFlow(block)

/** A call of the request on this client. */
fun OkHttpClient.c(request: Request): Call = newCall(request)

/** Sets the request's URL. */
fun Request.Builder.f(url: String): Request.Builder = url(url)

/** The request built. */
fun Request.Builder.b(): Request = build()

/**
 * A cancellation with a message and its cause, as kotlinx.coroutines builds it (the JDK's
 * CancellationException has no constructor taking a cause); used by Call.asFlow.
 */
fun CancellationException(message: String?, cause: Throwable?): java.util.concurrent.CancellationException =
    kotlinx.coroutines.CancellationException(message, cause)

package ru.valnovia.apps.viju

import okhttp3.Authenticator
import okhttp3.OkHttpClient

/** The okhttp client. */
typealias HttpClient = OkHttpClient

/** The okhttp client that [builder] builds (okhttp's own constructor with a builder is internal). */
operator fun OkHttpClient.Companion.invoke(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

/** A fresh okhttp builder with the library defaults. */
fun OkHttpClient.Companion.Builder(): OkHttpClient.Builder = OkHttpClient.Builder()

/** The authenticator that answers the server's challenges, set through the builder's authenticator(). */
var OkHttpClient.Builder.authenticator: Authenticator
    get() = build().authenticator
    set(value) {
        authenticator(value)
    }

package ru.valnovia.apps.viju

/** The URL of a server that a connection goes to (okhttp's HttpUrl). */
typealias ServerUrl = okhttp3.HttpUrl

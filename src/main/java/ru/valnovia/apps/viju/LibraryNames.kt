package ru.valnovia.apps.viju

/**
 * Library classes that files of this package import as ru.valnovia.apps.viju.X.
 */

typealias CoroutineContext = kotlin.coroutines.CoroutineContext

typealias Buffer = okio.Buffer

typealias Retrofit = retrofit2.Retrofit

typealias Callback<T> = retrofit2.Callback<T>
